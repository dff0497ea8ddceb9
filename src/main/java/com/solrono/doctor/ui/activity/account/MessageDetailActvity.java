package com.solrono.doctor.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.bean.MessageDetailResultBean;
import com.solrono.doctor.bean.MessageListBean.MessageContent;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.DialogUtil;
import unnamed.DoctorApi;
import unnamed.MessageDetailCancelClickListener;
import unnamed.MessageDetailDoneClickListener;
import unnamed.StringUtils;
import unnamed.ToastUtil;

/**
 * 消息详情：extra "message_POSITION"(列表位置)、"content"(消息类型)、"id"(消息id)。
 * 打开时取详情，未读的提交已读；可删除。结果(已读/已删除)以 RESULT_OK 带回消息中心(请求码1000)
 */
public class MessageDetailActvity extends BaseTitleActivity implements View.OnClickListener {

	private int position;
	private String messageType;
	private String messageId;
	private boolean isRead = false;
	private boolean isDelete = false;

	private TextView titleText;
	private TextView timeText;
	private TextView senderText;
	private TextView contentText;

	/** 删除确认框的确定按钮调用 */
	public static void callDeleteMessage(MessageDetailActvity activity) {
		activity.deleteMessage();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_message_detail);

		Intent intent = getIntent();
		position = intent.getIntExtra("message_POSITION", -1);
		messageType = intent.getStringExtra("content");
		messageId = intent.getStringExtra("id");

		titleText = (TextView) findViewById(R.id.txt_msg_title);
		timeText = (TextView) findViewById(R.id.txt_msg_time);
		senderText = (TextView) findViewById(R.id.txt_send_user);
		contentText = (TextView) findViewById(R.id.txt_msg_content);

		DialogUtil.showLoading(this);
		DoctorApi.getInstance().getMessageDetail(this, detailListener, errorListener, messageId);
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		titleBar.setCenterTitle(getString(R.string.message_detail));
		titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, this);
		titleBar.setRightButton(getString(R.string.delete), this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_left_imagebutton:
			finish();
			break;
		case R.id.titlebar_right_btn:
			DialogUtil.showDialog(this, null, getString(R.string.sure_delete_message),
					new MessageDetailDoneClickListener(this), new MessageDetailCancelClickListener(this));
			break;
		}
	}

	private void showMessage(MessageContent content) {
		titleText.setText(content.subject);
		timeText.setText(content.sendTime);
		senderText.setText(content.senderName);
		contentText.setText(content.content);
	}

	private void deleteMessage() {
		DialogUtil.showLoading(this);
		DoctorApi.getInstance().deleteMessage(this, deleteListener, errorListener, messageId);
	}

	/**
	 * 已读后未读数减一(与列表删除时的计数方式相同)
	 */
	private void decreaseUnreadCount() {
		if (DoctorApplication.messageCount == null) {
			return;
		}
		if ("advisory".equals(messageType) && DoctorApplication.messageCount.advisoryCount > 0) {
			DoctorApplication.messageCount.advisoryCount--;
		} else if ("system".equals(messageType) && DoctorApplication.messageCount.systemCount > 0) {
			DoctorApplication.messageCount.systemCount--;
		}
	}

	/** 把已读/删除结果交给消息中心 */
	private void updateResult() {
		Intent data = new Intent();
		data.putExtra("message_POSITION", position);
		data.putExtra("content", messageType);
		data.putExtra("is_read", isRead);
		data.putExtra("is_delete", isDelete);
		setResult(RESULT_OK, data);
	}

	private Response.Listener<MessageDetailResultBean> detailListener = new Response.Listener<MessageDetailResultBean>() {
		@Override
		public void onResponse(MessageDetailResultBean result) {
			DialogUtil.dismissLoading();
			if (result.code == 2000 && result.data != null) {
				showMessage(result.data);
				if ("unread".equals(result.data.readStatus)) {
					DoctorApi.getInstance().markMessageRead(MessageDetailActvity.this, readListener, null, messageId);
				}
			} else if (StringUtils.isNotEmpty(result.message)) {
				ToastUtil.showShortToast(MessageDetailActvity.this, result.message);
			}
		}
	};

	private Response.Listener<MessageDetailResultBean> readListener = new Response.Listener<MessageDetailResultBean>() {
		@Override
		public void onResponse(MessageDetailResultBean result) {
			if (result.code == 2000) {
				isRead = true;
				decreaseUnreadCount();
				updateResult();
			}
		}
	};

	private Response.Listener<BaseBean> deleteListener = new Response.Listener<BaseBean>() {
		@Override
		public void onResponse(BaseBean result) {
			DialogUtil.dismissLoading();
			if (result.code == 2000) {
				ToastUtil.showShortToast(MessageDetailActvity.this, R.string.delete_success);
				isDelete = true;
				updateResult();
				finish();
			} else {
				ToastUtil.showShortToast(MessageDetailActvity.this, result.message);
			}
		}
	};

	private Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			DialogUtil.dismissLoading();
			ToastUtil.showShortToast(MessageDetailActvity.this, R.string.connecting_fail_retry);
		}
	};
}
