// Stand-in for the Baidu location SDK (not to be had here), written from the app's calls.
package com.baidu.location;

/**
 * The receiver of position fixes.
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
