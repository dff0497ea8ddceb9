// Stand-in for the Yuntongxun (ECSDK) VoIP/IM cloud SDK (not to be had here), written from the app's calls.
package com.yuntongxun.ecsdk.im;

/**
 * A message notice, a type the app's receive listener names and never reads.
 */
public class ECMessageNotify {
}
