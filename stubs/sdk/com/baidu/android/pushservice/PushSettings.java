// Stand-in for the Baidu push SDK (not to be had here), written from the app's calls.
package com.baidu.android.pushservice;

import android.content.Context;

/**
 * The service's settings. In debug mode the service logs what it delivers.
 */
public class PushSettings {

	static boolean debugMode;

	public static void enableDebugMode(Context context, boolean debugMode) {
		PushSettings.debugMode = debugMode;
	}
}
