/*
 * Applies a message-list reply to the system-message fragment; code 2000 means success. On success
 * the page replaces the fragment's list for flushState 0 and is appended otherwise, and then the
 * adapter is reloaded and notified. On other codes the server message is toasted, and pageIndex
 * steps back when flushState is not 0. The handler message goes out last in both cases.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.solrono.doctor.bean.MessageListBean;
import com.solrono.doctor.ui.fragment.MessageSystemFragment;

public class MessageSystemResponseListener implements Response.Listener<MessageListBean> {
	final MessageSystemFragment fragment;
	public MessageSystemResponseListener(MessageSystemFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onResponse(MessageListBean messageList) {
		DialogUtil.dismissProgressDialog();
		if (2000 != messageList.code && this.fragment.flushState!=0) {
			-- this.fragment.pageIndex;
		}
		Message msg = Message.obtain();
		msg.what = this.fragment.flushState == 0 ? 1000 : 1001;
		// obj is true only when data exists and is not the last page; a null data gives false.
		msg.obj = messageList.data==null ? false : !messageList.data.lastPage;
		if (2000 == messageList.code) {
			if (this.fragment.flushState == 0) {
				MessageSystemFragment.setMessages(this.fragment, messageList.data.dataList);
			} else {
				MessageSystemFragment.getMessages(this.fragment).addAll(messageList.data.dataList);
			}
			MessageSystemFragment.getMessageAdapter(this.fragment).loadMessages(messageList.data.dataList, this.fragment.flushState == 0);
			MessageSystemFragment.getMessageAdapter(this.fragment).notifyDataSetChanged();
		} else {
			ToastUtil.showShortToast(this.fragment.getActivity(), messageList.message);
		}
		this.fragment.handler.sendMessage(msg);
	}

}
