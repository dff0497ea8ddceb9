// Stand-in for the Baidu location SDK (not to be had here), written from the app's calls.
package com.baidu.location;

/**
 * The client's settings. The stand-in's position comes from system properties (see
 * LocationClient); of these settings only "need address" has an effect (without it a fix carries
 * no address parts).
 */
public class LocationClientOption {

	public enum LocationMode {
		Hight_Accuracy
	}

	boolean needAddress;

	public void setLocationMode(LocationMode locationMode) {
	}

	public void setNeedDeviceDirect(boolean needDeviceDirect) {
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
	}

	public void setOpenGps(boolean openGps) {
	}

	public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
	}
}
