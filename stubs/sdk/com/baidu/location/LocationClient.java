// Stand-in for the Baidu location SDK (not to be had here), written from the app's calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The location client of a device whose position is a setting. start, and requestLocation while
 * started, deliver one fix to the registered listeners on the main looper; as in the SDK,
 * requestLocation before start (or after stop) delivers nothing and answers 1 (stop also drops a
 * fix not yet delivered). The
 * fix is read from the Java system properties baidu.location.latitude and baidu.location.longitude
 * (decimal degrees), with the address parts baidu.location.country, .province, .city, .district
 * and .address; when latitude or longitude is unset (or not a number) the fix reports no position
 * (Double.MIN_VALUE for both).
 */
public class LocationClient {

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
		requestLocation();
	}

	/** Drops the fixes not yet delivered. */
	public void stop() {
		started = false;
		handler.removeCallbacksAndMessages(null);
	}

	/** 0 when a fix is on its way, 1 when the client is not started. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				BDLocation location = readLocation();
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
		return 0;
	}

	private BDLocation readLocation() {
		double latitude = Double.MIN_VALUE;
		double longitude = Double.MIN_VALUE;
		try {
			String lat = System.getProperty("baidu.location.latitude");
			String lng = System.getProperty("baidu.location.longitude");
			if (lat != null && lng != null) {
				latitude = Double.parseDouble(lat.trim());
				longitude = Double.parseDouble(lng.trim());
			}
		} catch (NumberFormatException e) {
			latitude = Double.MIN_VALUE;
			longitude = Double.MIN_VALUE;
		}
		if (latitude == Double.MIN_VALUE || !option.needAddress) {
			return new BDLocation(latitude, longitude, null, null, null, null, null);
		}
		return new BDLocation(latitude, longitude, System.getProperty("baidu.location.country"),
				System.getProperty("baidu.location.province"), System.getProperty("baidu.location.city"),
				System.getProperty("baidu.location.district"), System.getProperty("baidu.location.address"));
	}
}
