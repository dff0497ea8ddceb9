/*
 * Lets the user write a broadcast for a group chat, send it as an IM text message through
 * VoipHelper, and then publish it to the server once the send comes back as a message event.
 * onCreate starts VoipHelper if it is not connected, reads the group chat id and zone id from the
 * intent, and registers this activity for chat events; onDestroy clears that registration. The
 * title bar's send button opens a confirm dialog whose listener classes reach back through the
 * static accessors, such as triggerSend. sendBroadcast tags the message with a JSON string holding
 * the type, circle id and a fresh id. onMessage spots the first sent text message carrying that
 * exact JSON and then calls publishBroadcast.
 */
package com.solrono.doctor.ui.activity.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.community.BroadcastDataBean;
import com.solrono.doctor.bean.community.MsgInfoBean;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.activity.consultation.VoipCallInActivity;
import com.solrono.doctor.ui.view.NoEmojEditText;
import com.solrono.doctor.ui.view.TitleBar;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessage.Type;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.AddBroadcastCancelClickListener;
import unnamed.AddBroadcastCloseClickListener;
import unnamed.AddBroadcastBackClickListener;
import unnamed.AddBroadcastSendClickListener;
import unnamed.AddBroadcastSendListener;
import unnamed.AddBroadcastSendErrorListener;
import unnamed.AddBroadcastUploadListener;
import unnamed.AddBroadcastUploadErrorListener;
import unnamed.ChatEventListener;
import unnamed.CommunityRequests;
import unnamed.DialogUtil;
import com.google.gson.Gson;
import unnamed.Logger;
import unnamed.ToastUtil;
import unnamed.VoipHelper;

/**
 * 类描述：添加广播
 */
public class AddBroadcastActivity extends BaseTitleActivity implements
		View.OnClickListener, ChatEventListener {

	/**
	 * Bound in setChineseLocale; its text drives both title buttons and the send.
	 */
	private NoEmojEditText editText;

	/** 发送状态标志，0为正常 */
	private int sendState = 0;
	/** 广播内容 */
	private String content;
	/** 消息Id */
	private String appMsgId;
	/**
	 * Id returned by VoipHelper.sendMessage for the last send; in this class it is only logged.
	 */
	private String uniqueId;
	/** 群组chatid */
	private String groupChatId;
	/** 圈子id */
	private String zoneId;
	/** 广播 */
	private MsgInfoBean.MsgInfo msgInfo;
	/**
	 * Created empty in onCreate; other classes reach it only through getMsgInfoList.
	 */
	private List<MsgInfoBean.MsgInfo> msgInfoList;

	/**
	 * Read and written only through the getExtra and setExtra accessors.
	 */
	private String extra = null;
	/** 广播数据json */
	private String beanJson = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// VoipHelper is set up again only if it exists and is not connected. If it is already
		// connected, init is skipped.
		if (VoipHelper.getInstance() != null
				&& VoipHelper.getConnectState() != ECDevice.ECConnectState.CONNECT_SUCCESS) {
			VoipHelper.getInstance().init(this, // 上下文
					IndexActivity.appContext,
					VoipCallInActivity.class
					);
		}
		setContentView(R.layout.community_add_broadcast_activity_layout);

		// getStringExtra returns null when the extra is absent, so the message target and circle
		// id can be null.
		groupChatId = getIntent().getStringExtra("group_chat_id");
		Logger.v("======>mZoneVoip", groupChatId);
		// 获取圈子Id
		zoneId = getIntent().getStringExtra("zone_id");
		msgInfoList = new ArrayList<MsgInfoBean.MsgInfo>();
		setChineseLocale();
		// Registration routes onCallStatus and onMessage to this activity. It must be undone in
		// onDestroy, as it is.
		VoipHelper.getInstance().setRegistCallback(this);

	}

	/**
	 * Binds the edit text and gives it focus. It needs setContentView to have run first, or
	 * findViewById returns null.
	 */
	private void setChineseLocale() {
		editText = (NoEmojEditText) findViewById(R.id.broadcast_main_et);
		editText.requestFocus();
		requestEditFocus();
	}

	@Override
	public void onClick(View v) {
		// Sending needs non-empty text. Leaving asks for confirmation only when typed text would
		// be lost; otherwise it finishes at once.
		switch (v.getId()) {
		case R.id.titlebar_right_imagebutton:
			if (!TextUtils.isEmpty(editText.getText())) {
				DialogUtil.showConfirmDialog(this, null,
						getString(R.string.broadcast_toast),
						new AddBroadcastSendClickListener(this),
						new AddBroadcastBackClickListener(this));
			} else {
				ToastUtil.showShortToast(this, R.string.broadcast_null_toast);
			}

			break;

		case R.id.titlebar_left_imagebutton:
			if (!TextUtils.isEmpty(editText.getText())) {
				DialogUtil.showConfirmDialog(this, null,
						getString(R.string.broadcast_exit),
						new AddBroadcastCloseClickListener(this),
						new AddBroadcastCancelClickListener(this));
			} else {
				finish();
			}
			break;
		}
	}

	/**
	 * 方法描述：发送广播消息
	 */
	private void sendBroadcast() {
		// A null chat manager takes the same failure toast as empty text, and nothing is sent.
		if ((null != VoipHelper.getChatManager())
				&& !TextUtils.isEmpty(editText.getText())) {
			content = editText.getText().toString();
			Logger.v("======>content", content);
			BroadcastDataBean dataBean = new BroadcastDataBean();
			dataBean.setType("broadcast");
			dataBean.setCircleId(zoneId);
			// A UUID string is 36 characters with four dashes; removing them leaves 32 hex
			// characters as the message id.
			appMsgId = UUID.randomUUID().toString();
			appMsgId = appMsgId.replace("-", "");
			dataBean.setMsgId(appMsgId);
			// Kept in a field because onMessage finds the echo of this send by comparing user data
			// to this exact string.
			beanJson = new Gson().toJson(dataBean);

			ECMessage msg = ECMessage.createECMessage(Type.TXT);
			msg.setTo(groupChatId);
			msg.setBody(new ECTextMessageBody(content));
			msg.setUserData(beanJson);
			uniqueId = VoipHelper.sendMessage(msg);

			// Clearing the text and resetting sendCount makes the next matching echo count as the
			// first one again.
			editText.setText("");
			sendCount = 0;
			Logger.v("======>uniqueID", uniqueId);
		} else {
			ToastUtil.showShortToast(this, "广播发送失败，请检查当前网络");
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy so no chat event reaches a destroyed activity.
		VoipHelper.getInstance().clearRegistCallback(this);
		super.onDestroy();
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		titleBar.setCenterTitle(getString(R.string.xy_community_add_broadcast));
		titleBar.setLeftButton(R.drawable.transparent, R.drawable.title_back, 0, this);
		titleBar.setRightButton(R.drawable.send_icon, R.drawable.transparent, 0, this);
	}

	/**
	 * 方法描述：让输入框获取焦点
	 */
	private void requestEditFocus() {
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
	}

	@Override
	public void onCallStatus(int callState, String data) {
		// Only CONNECT_SUCCESS_CODE changes state, setting sendState back to 0. Every other code
		// leaves it as it was.
		switch (callState) {
		case VoipHelper.CONNECT_SUCCESS_CODE:
			sendState = 0;
			break;

		default:
			break;
		}

	}

	/**
	 * Counts sent text messages that match the current beanJson, so publishing happens only on the
	 * first one.
	 */
	private int sendCount = 0;

	@Override
	public void onMessage(final String uniqueId, final ECMessage msg) {
		// A message from an earlier send carries a different id in its JSON and so does not match.
		if ((msg.getDirection() == ECMessage.Direction.SEND)
				&& msg.getUserData().equals(beanJson)) {
			if ((msg.getType() == Type.TXT)) {
				sendCount++;
				Logger.v("------>", "state: " + sendState);
				// Trace: the first echo gives sendCount 1 with sendState 0, so it publishes. A
				// second echo gives 2 and, with sendState still 0, does nothing.
				if ((sendState == 0) && (sendCount == 1)) {

					// With no current user id the publish call is skipped and the user gets no
					// message.
					if (DoctorApplication.getCurrentUserId() != null) {
						//发送广播成功，调用更新广播接口
						CommunityRequests.getInstance().publishBroadcast(this, 
								sendSuccessListener, sendErrorListener,
								zoneId, content, DoctorApplication.getCurrentUserId());
					}

				} else if (sendState != 0) {
					// Any nonzero sendState shows the failure toast and closes the screen,
					// whatever the count.
					ToastUtil.showShortToast(
							AddBroadcastActivity.this,
							"广播发送失败，请检查当前网络");
					this.finish();
				}

			}
		}
	}
	
	/**
	 * Built once with the activity and reused for every publish request.
	 */
	private Response.Listener<StringResult> sendSuccessListener = new AddBroadcastSendListener(
			this);
	private Response.ErrorListener sendErrorListener = new AddBroadcastSendErrorListener(
			this);
	private Response.Listener<StringResult> reportSuccessListener = new AddBroadcastUploadListener(
			this);
	private Response.ErrorListener reportErrorListener = new AddBroadcastUploadErrorListener(
			this);

	/**
	 * Static accessors for the separate click and response listener classes, which hold only this
	 * activity.
	 */
	public static void triggerSend(AddBroadcastActivity activity) {
		// Runs the same path as an internal send, including its chat manager and empty-text
		// checks.
		activity.sendBroadcast();
	}

	public static String getContent(AddBroadcastActivity activity) {
		return activity.content;
	}

	public static String getZoneId(AddBroadcastActivity activity) {
		return activity.zoneId;
	}

	public static String getMsgId(AddBroadcastActivity activity) {
		return activity.appMsgId;
	}

	public static MsgInfoBean.MsgInfo getMsgInfo(AddBroadcastActivity activity) {
		return activity.msgInfo;
	}

	public static void setMsgInfo(AddBroadcastActivity activity, MsgInfoBean.MsgInfo info) {
		activity.msgInfo = info;
	}

	public static List<MsgInfoBean.MsgInfo> getMsgInfoList(AddBroadcastActivity activity) {
		return activity.msgInfoList;
	}

	public static String getExtra(AddBroadcastActivity activity) {
		return activity.extra;
	}

	public static void setExtra(AddBroadcastActivity activity, String extra) {
		activity.extra = extra;
	}

	public static Response.Listener<StringResult> getReportSuccessListener(AddBroadcastActivity activity) {
		return activity.reportSuccessListener;
	}

	public static Response.ErrorListener getReportErrorListener(AddBroadcastActivity activity) {
		return activity.reportErrorListener;
	}
}
