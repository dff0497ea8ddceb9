/*
 * Broadcast receiver that only logs each received intent's action at verbose level; it changes no
 * state.
 */
package com.solrono.doctor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger;

public class BaiduMapReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 获取Action信息
		String strAction = intent.getAction();
		Logger.verbose("TAG", "action: " + strAction);
	}

}
