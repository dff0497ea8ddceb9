// Stand-in for the Baidu push SDK (not to be had here), written from the app's calls.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * The base of the app's push receiver. The push service (PushManager here) talks to the app by
 * broadcasts sent to the app's own package; onReceive turns each into one callback:
 * <ul>
 * <li>{@link #ACTION_RECEIVE} – the result of a service request; extra "method" names it:
 * "bind" → onBind (extras "error_code" int, "app_id", "user_id", "channel_id", "request_id"),
 * "unbind" → onUnbind ("error_code", "request_id"), "set_tags" / "del_tags" → onSetTags / onDelTags
 * ("error_code", "success_tags", "fail_tags" string lists, "request_id"), "list_tags" → onListTags
 * ("error_code", "tags", "request_id").</li>
 * <li>{@link #ACTION_MESSAGE} – a pass-through message → onMessage (extras "message",
 * "custom_content").</li>
 * <li>{@link #ACTION_NOTIFICATION_ARRIVED} / {@link #ACTION_NOTIFICATION_CLICK} – a notification
 * shown / tapped → onNotificationArrived / onNotificationClicked (extras "title", "description",
 * "custom_content").</li>
 * </ul>
 * The app's manifest registers its receiver for these four actions.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

	public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
	public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	public static final String ACTION_NOTIFICATION_ARRIVED = "com.baidu.android.pushservice.action.notification.ARRIVED";
	public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

	public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

	public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

	public abstract void onMessage(Context context, String message, String customContent);

	public abstract void onNotificationArrived(Context context, String title, String description, String customContent);

	public abstract void onNotificationClicked(Context context, String title, String description, String customContent);

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ACTION_MESSAGE.equals(action)) {
			onMessage(context, intent.getStringExtra("message"), intent.getStringExtra("custom_content"));
		} else if (ACTION_NOTIFICATION_ARRIVED.equals(action)) {
			onNotificationArrived(context, intent.getStringExtra("title"), intent.getStringExtra("description"),
					intent.getStringExtra("custom_content"));
		} else if (ACTION_NOTIFICATION_CLICK.equals(action)) {
			onNotificationClicked(context, intent.getStringExtra("title"), intent.getStringExtra("description"),
					intent.getStringExtra("custom_content"));
		} else if (ACTION_RECEIVE.equals(action)) {
			String method = intent.getStringExtra("method");
			int errorCode = intent.getIntExtra("error_code", 0);
			String requestId = intent.getStringExtra("request_id");
			if ("bind".equals(method)) {
				onBind(context, errorCode, intent.getStringExtra("app_id"), intent.getStringExtra("user_id"),
						intent.getStringExtra("channel_id"), requestId);
			} else if ("unbind".equals(method)) {
				onUnbind(context, errorCode, requestId);
			} else if ("set_tags".equals(method)) {
				onSetTags(context, errorCode, intent.getStringArrayListExtra("success_tags"),
						intent.getStringArrayListExtra("fail_tags"), requestId);
			} else if ("del_tags".equals(method)) {
				onDelTags(context, errorCode, intent.getStringArrayListExtra("success_tags"),
						intent.getStringArrayListExtra("fail_tags"), requestId);
			} else if ("list_tags".equals(method)) {
				onListTags(context, errorCode, intent.getStringArrayListExtra("tags"), requestId);
			}
		}
	}
}
