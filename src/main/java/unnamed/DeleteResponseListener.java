package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.ui.activity.account.MessageCenterActivity;

class DeleteResponseListener implements Response.Listener {

	final MessageListAdapter adapter;
	final SlideDeleteView itemView;
	final int position;
	final String messageType;

	DeleteResponseListener(MessageListAdapter adapter, SlideDeleteView itemView, int position, String messageType) {
		this.adapter = adapter;
		this.itemView = itemView;
		this.position = position;
		this.messageType = messageType;
	}

	@Override
	public void onResponse(Object response) {
		BaseBean entity = (BaseBean) response;
		handleResponse(entity);
	}

	public void handleResponse(BaseBean entity) {
		// Only code 2000 counts as success. Any other code shows the server's message and keeps
		// the row.
		if (2000 == entity.code) {
			Toast.makeText(adapter.activity, R.string.delete_success, Toast.LENGTH_SHORT).show();

			// The slide buttons are closed before the row is removed from the list.
			itemView.close();
			boolean unread = "unread".equals(adapter.messageItems.get(position).content.readStatus);
			adapter.markReadAndRemove(position, false, true);

			// Only an unread message lowers a counter, and only while above zero, so they never go
			// negative. Other types leave them alone. Afterwards the activity must be a
			// MessageCenterActivity.
			if (unread && messageType.equals("advisory")) {
				if (DoctorApplication.messageCount != null && DoctorApplication.messageCount.advisoryCount > 0) {
					DoctorApplication.messageCount.advisoryCount--;
				}
			} else if (unread && messageType.equals("system")) {
				if (DoctorApplication.messageCount != null && DoctorApplication.messageCount.systemCount > 0) {
					DoctorApplication.messageCount.systemCount--;
				}
			}
			
			((MessageCenterActivity)adapter.activity).updateUnreadCounts();
		} else {
			ToastUtil.showShortToast(adapter.activity, entity.message);
		}
	}

}
