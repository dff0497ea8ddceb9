// Stand-in for the Yuntongxun (ECSDK) VoIP/IM cloud SDK (not to be had here), written from the app's calls.
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import java.util.List;

/**
 * The receiver of incoming IM traffic, as VoipHelper implements it.
 */
public interface OnChatReceiveListener {

	void OnReceivedMessage(ECMessage message);

	void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage notice);

	void onReceiveDeskMessage(ECMessage message);

	void onReceiveMessageNotify(ECMessageNotify notify);

	int onGetOfflineMessage();

	void onReceiveOfflineMessageCompletion();

	void onOfflineMessageCount(int count);

	void onReceiveOfflineMessage(List<ECMessage> messages);

	void onServicePersonVersion(int version);

	void onSoftVersion(String softVersion, int mode);
}
