// Stand-in for the Yuntongxun (ECSDK) VoIP/IM cloud SDK (not to be had here), written from the app's calls.
package com.yuntongxun.ecsdk;

/**
 * One camera resolution (index, width, height).
 */
public class CameraCapability {
	public int index;
	public int width;
	public int height;
}
