/*
 * Finds a six-digit verification code in incoming SMS messages and passes it to the caller's
 * Handler. For each SMS_RECEIVED broadcast it rebuilds the messages from their PDUs and keeps only
 * bodies that contain one app string. In those it finds a second marker string and sends the six
 * characters starting seven past it as msg.obj, with the what value given at construction. A
 * message that fails any check is skipped silently.
 */
package com.solrono.doctor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsMessage;

import com.solrono.doctor.R;

import unnamed.CommonUtils;
import unnamed.Logger;

public class VerifyCodeReceiver extends BroadcastReceiver {
	public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
	private Handler handler;
	private int messageWhat;

	/**
	 * The handler is used without a check once a code is found, so it must be non-null.
	 */
	public VerifyCodeReceiver(Handler handler, int messageWhat) {
		this.handler = handler;
		this.messageWhat = messageWhat;

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.verbose("TAG", "onReceive");
		if (SMS_RECEIVED_ACTION.equals(intent.getAction())) {
			Logger.verbose("TAG", "onReceive");
			SmsMessage[] messages = null;
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				Object[] pdus = (Object[]) bundle.get("pdus"); // pdu格式(协议数据单元)的短信

				messages = new SmsMessage[pdus.length]; // 创建短信对象数组

				// Each PDU is decoded and searched on its own, so a marker and code split across
				// parts of a long SMS are not found.
				for (int i = 0; i < messages.length; i++) {

					byte[] pdu = (byte[]) pdus[i];
					messages[i] = SmsMessage.createFromPdu(pdu);

				}

				for (SmsMessage message : messages) {

					String body = message.getMessageBody(); // 获取短信内容

					if (body != null && body != "" && body.length() > 0) {

						String smsKeyword = context.getString(R.string.xm_app_xiaoyun_sms_specile);

						if (smsKeyword != null && smsKeyword.length() > 0) {

							if (body.indexOf(smsKeyword) != -1) {

								String codeMarker = context.getString(R.string.xm_app_xiaoyun_sms_specile_two);

								if (codeMarker != null) {

									int n = body.indexOf(codeMarker);

									if (n != -1) {

										// 验证码为标记位置后第7个字符起的6个字符
										int no = n + 7;
										// Example: a marker at n = 10 gives no = 17 and nn = 23,
										// so body characters 17 to 22 are taken; a body shorter
										// than 23 characters yields an empty code, which is
										// rejected below.
										int nn = no + 6;

										String vcode = nn <= body.length() ? body.substring(no, nn) : "";

										// Only strings of length 6 that CommonUtils.isInteger
										// accepts are sent; anything else is dropped without
										// notice.
										if (vcode.length() == 6 && CommonUtils.isInteger(vcode)) {

											// Each qualifying message sends its own Message, so
											// two matching texts in one broadcast deliver two
											// codes.
											Message msg = new Message();
											msg.what = messageWhat;
											msg.obj = vcode;
											handler.sendMessage(msg);

										}

									}

								}

							}

						}

					}

				}
			}

		}

	}

}
