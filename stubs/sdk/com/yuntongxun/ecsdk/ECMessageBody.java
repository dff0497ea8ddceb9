// Stand-in for the Yuntongxun (ECSDK) VoIP/IM cloud SDK (not to be had here), written from the app's calls.
package com.yuntongxun.ecsdk;

/**
 * The body of an IM message (ECMessage.getBody), cast by the app to its text kind.
 */
public abstract class ECMessageBody {
}
