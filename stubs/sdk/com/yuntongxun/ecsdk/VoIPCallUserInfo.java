// Stand-in for the Yuntongxun (ECSDK) VoIP/IM cloud SDK (not to be had here), written from the app's calls.
package com.yuntongxun.ecsdk;

/**
 * The caller's details attached to outgoing calls (the app passes it along and never fills it).
 */
public class VoIPCallUserInfo {
}
