package com.solrono.doctor.receiver;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.account.MessageCenterActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppPreferences;
import unnamed.Logger;
import unnamed.PushMessage;
import unnamed.StringUtils;

/**
 * 百度推送消息接收器
 */
public class PushMessageReceiver extends com.baidu.android.pushservice.PushMessageReceiver {

  /**
   * TAG to Log
   */
  public static final String LOG_TAG = PushMessageReceiver.class.getSimpleName();

  /**
   * 绑定请求的结果回调。
   *
   * @param context   上下文
   * @param errorCode 错误码。 0表示绑定成功
   * @param appid     应用id
   * @param userId    应用uid
   * @param channelId 应用channel id
   * @param requestId 请求id
   */
  @Override
  public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
    String mString = "onBind errorCode=" + errorCode + " appid=" + appid + " userId=" + userId + " channelId=" + channelId
        + " requestId=" + requestId;
    Logger.verbose(LOG_TAG, mString);
    // The bound flag is set only when errorCode is 0. A failed bind leaves the earlier value as it
    // was.
    if (errorCode == 0) {
      AppPreferences.setBaiduPushBound(context, true);
    }

    // Saved on every bind result, including failures, as userId and channelId joined by a comma,
    // for example "123,456".
    AppPreferences.saveBaiduPushToken(userId + "," + channelId);

    recordMessage(context, mString);
  }

  /**
   * 接收透传推送消息
   *
   * @param context       上下文
   * @param message       推送的消息
   * @param customContent 自定义内容,为空或者json字符串
   */
  @Override
  public void onMessage(Context context, String message, String customContent) {
    String mString = "透传消息 message=\"" + message + "\" customContentString=" + customContent;
    Logger.verbose(LOG_TAG, mString);
    // customContent may be empty or a JSON string. Malformed JSON is only printed, and the message
    // is still recorded.
    if (!TextUtils.isEmpty(customContent)) {
      JSONObject customJson = null;
      try {
        customJson = new JSONObject(customContent);
        if (customJson.isNull("mykey")) {
          customJson.getString("mykey");
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    recordMessage(context, mString);

  }

  /**
   * 接收通知点击的函数。
   *
   * @param context       上下文
   * @param title         推送的通知的标题
   * @param description   推送的通知的描述
   * @param customContent 自定义内容，为空或者json字符串
   */
  @Override
  public void onNotificationClicked(Context context, String title, String description, String customContent) {
    String mString = "通知点击 title=\"" + title + "\" description=\"" + description + "\" customContent=" + customContent;
    Logger.verbose(LOG_TAG, mString);
    if (!TextUtils.isEmpty(customContent)) {
      JSONObject customJson = null;
      try {
        customJson = new JSONObject(customContent);
        if (customJson.isNull("mykey")) {
          customJson.getString("mykey");
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    // Comparing the foreground activity's package with this app's package only produces log
    // output. The outcome changes nothing below.
    ComponentName top = getTopActivity(context);
    Logger.verbose("TAG", "top=" + top);
    PackageManager packageManager = context.getPackageManager();
    try {
      PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
      String packageName = packageInfo.packageName;
      Logger.verbose("TAG", "pkName=" + packageName + ",top=" + (top != null ? top.getPackageName() : null));
      if ((!StringUtils.isEmpty(packageName)) && top != null && packageName.equals(top.getPackageName())) {
        Logger.verbose("TAG", "true");
      }
      recordMessage(context, mString);
    } catch (Exception e) {
      e.printStackTrace();
    }

    Intent mmIntent = new Intent(context.getApplicationContext(), MessageCenterActivity.class);
    mmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(mmIntent);
  }

  /**
   * setTags() 的回调函数。
   *
   * @param context    上下文
   * @param errorCode  错误码
   * @param successTags 设置成功的tag
   * @param failTags   设置失败的tag
   * @param requestId  请求的id
   */
  @Override
  public void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId) {
    String mString = "onSetTags errorCode=" + errorCode + " sucessTags=" + successTags + " failTags=" + failTags
        + " requestId=" + requestId;
    recordMessage(context, mString);
  }

  /**
   * delTags() 的回调函数。
   *
   * @param context    上下文
   * @param errorCode  错误码
   * @param successTags 成功删除的tag
   * @param failTags   删除失败的tag
   * @param requestId  请求的id
   */
  @Override
  public void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
                        String requestId) {
    String mString = "onDelTags errorCode=" + errorCode + " sucessTags=" + successTags + " failTags=" + failTags
        + " requestId=" + requestId;
    recordMessage(context, mString);
  }

  /**
   * listTags() 的回调函数。
   *
   * @param context   上下文
   * @param errorCode 错误码
   * @param tags      当前应用设置的所有tag。
   * @param requestId 请求的id
   */
  @Override
  public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
    String mString = "onListTags errorCode=" + errorCode + " tags=" + tags;
    recordMessage(context, mString);
  }

  /**
   * 解绑的回调函数。
   *
   * @param context   上下文
   * @param errorCode 错误码。0表示解绑定成功
   * @param requestId 请求的id
   */
  @Override
  public void onUnbind(Context context, int errorCode, String requestId) {
    String mString = "onUnbind errorCode=" + errorCode + " requestId = " + requestId;
    // Cleared only on a successful unbind, matching onBind, which sets the flag only on success.
    if (errorCode == 0) {
      AppPreferences.setBaiduPushBound(context, false);
    }
    recordMessage(context, mString);
  }

  /**
   * 推送返回的数据
   *
   * @param context
   * @param message
   */
  private void recordMessage(Context context, String message) {

  }


  /**
   * 获取当前栈顶的Activity
   */
  private ComponentName getTopActivity(Context context) {

    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

    // Asks for at most one task, the one in front.
    List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);


    manager.getRunningAppProcesses();

    // Returns null when the system gives no task list (or an empty one: the app has no task yet),
    // and callers must allow for that.
    if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {

      ComponentName cn = runningTaskInfos.get(0).topActivity;
      return cn;

    } else
      return null;

  }


  private void dispatchErrorCode(int errorCode) {
    switch (errorCode) {
      default:
        return;
    }
  }

  @Override
  public void onNotificationArrived(Context context, String title, String description, String customContentString) {
    Logger.verbose("TAG", "onNotificationArrived title=" + title + ",description=" + description + ",customContentString="
        + customContentString);
    // Only pushes of type "audit" change state. The application's audit status is updated before
    // the broadcast is sent, so receivers reading it see the new value.
    PushMessage pushMessage = new PushMessage(this, customContentString);
    if ("audit".equals(pushMessage.type)) {
      DoctorApplication.updateAuditStatus(pushMessage.result);
      // Listeners have to register for exactly this action string to be told about audit changes.
      Intent i = new Intent("com.solrono.doctor.action.update.audit.state");
      context.sendBroadcast(i);
    }
  }

}
