// Stand-in for the Baidu push SDK (not to be had here), written from the app's calls.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * The push service. startWork binds the app: it hands the app's receiver (see PushMessageReceiver
 * for the broadcasts and extras) a bind result with errorCode 0, an appid derived from the api key
 * and a userId and channelId derived from the api key and the app's package, the same on every
 * start. deliverMessage and deliverNotification hand the app a pass-through message or an arrived
 * notification the way the service does when the server pushes one; clickNotification tells the
 * app that the user tapped a shown notification.
 */
public class PushManager {

	private static int lastRequestId = 0;

	public static void startWork(Context context, int loginType, String apiKey) {
		String appId = derive(String.valueOf(apiKey), true);
		String userId = derive(apiKey + ":" + context.getPackageName(), true);
		String channelId = derive(apiKey + ":" + context.getPackageName(), false);
		Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
		intent.putExtra("method", "bind");
		intent.putExtra("error_code", 0);
		intent.putExtra("app_id", appId);
		intent.putExtra("user_id", userId);
		intent.putExtra("channel_id", channelId);
		intent.putExtra("request_id", String.valueOf(++lastRequestId));
		deliver(context, intent);
	}

	/** A pass-through message, as the service delivers it (onMessage). */
	public static void deliverMessage(Context context, String message, String customContent) {
		Intent intent = new Intent(PushMessageReceiver.ACTION_MESSAGE);
		intent.putExtra("message", message);
		intent.putExtra("custom_content", customContent);
		deliver(context, intent);
	}

	/** A notification that has arrived, as the service delivers it (onNotificationArrived). */
	public static void deliverNotification(Context context, String title, String description, String customContent) {
		Intent intent = new Intent(PushMessageReceiver.ACTION_NOTIFICATION_ARRIVED);
		intent.putExtra("title", title);
		intent.putExtra("description", description);
		intent.putExtra("custom_content", customContent);
		deliver(context, intent);
	}

	/** The user tapped a shown notification, as the service delivers it (onNotificationClicked). */
	public static void clickNotification(Context context, String title, String description, String customContent) {
		Intent intent = new Intent(PushMessageReceiver.ACTION_NOTIFICATION_CLICK);
		intent.putExtra("title", title);
		intent.putExtra("description", description);
		intent.putExtra("custom_content", customContent);
		deliver(context, intent);
	}

	private static void deliver(Context context, Intent intent) {
		intent.setPackage(context.getPackageName());
		if (PushSettings.debugMode) {
			Log.d("PushManager", "deliver " + intent + " " + intent.getExtras());
		}
		context.sendBroadcast(intent);
	}

	/** A positive decimal number taken from the name's UUID (high or low half). */
	private static String derive(String name, boolean high) {
		UUID uuid = UUID.nameUUIDFromBytes(name.getBytes(Charset.forName("UTF-8")));
		return Long.toString((high ? uuid.getMostSignificantBits() : uuid.getLeastSignificantBits()) & Long.MAX_VALUE);
	}
}
