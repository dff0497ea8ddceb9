/*
 * Applies a message-list reply to the advisory fragment; a code of 2000 counts as success. On
 * success the page's items replace the fragment's list when flushState is 0 and are appended
 * otherwise, and the adapter is reloaded and notified. On any other code the server message is
 * shown, and pageIndex is stepped back when flushState is not 0. A handler message is sent in
 * every case, after the data work.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.solrono.doctor.bean.MessageListBean;
import com.solrono.doctor.ui.fragment.MessageAdvisoryFragment;

public class MessageAdvisoryResponseListener implements Response.Listener<MessageListBean> {

	final MessageAdvisoryFragment fragment;
	public MessageAdvisoryResponseListener(MessageAdvisoryFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onResponse(MessageListBean messageList) {
		DialogUtil.dismissProgressDialog();
		if (2000 != messageList.code
				&& this.fragment.flushState != 0) {
			-- this.fragment.pageIndex;
		}
		Message msg = Message.obtain();
		msg.what = this.fragment.flushState == 0 ? 1000 : 1001;
		// obj is true only when data is present and lastPage is false, meaning more pages remain;
		// a null data gives false.
		msg.obj = messageList.data==null ? false : !messageList.data.lastPage;
		if (2000 == messageList.code) {
			if (this.fragment.flushState == 0) {
				MessageAdvisoryFragment.setMessages(this.fragment, messageList.data.dataList);
			} else {
				MessageAdvisoryFragment.getMessages(this.fragment).addAll(messageList.data.dataList);
			}
			MessageAdvisoryFragment.getMessageAdapter(this.fragment).loadMessages(messageList.data.dataList, this.fragment.flushState == 0);
			MessageAdvisoryFragment.getMessageAdapter(this.fragment).notifyDataSetChanged();
		} else {
			ToastUtil.showShortToast(MessageAdvisoryFragment.getHostActivity(this.fragment), messageList.message);
		}
		this.fragment.handler.sendMessage(msg);
	}

}
