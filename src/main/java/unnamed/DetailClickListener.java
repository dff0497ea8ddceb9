/*
 * Opens the message detail screen for a tapped row. It passes the row's position, message type and
 * id as intent extras and starts the screen for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.ui.activity.account.MessageDetailActvity;

class DetailClickListener implements View.OnClickListener {

	final MessageListAdapter adapter;
	final int position;
	
	DetailClickListener(MessageListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, MessageDetailActvity.class);
		intent.putExtra("message_POSITION", position);
		intent.putExtra("content", adapter.messageItems.get(position).content.messageType);
		intent.putExtra("id", adapter.messageItems.get(position).content.id);
		// The screen is started on the adapter's activity, so that activity's result handler
		// receives request code 1000 along with whatever the detail screen returns.
		adapter.activity.startActivityForResult(intent, 1000);
	}
	
}
