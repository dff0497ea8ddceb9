/*
 * Holds the views of a message row, found once when the row is inflated: the body container,
 * subject, time, content and date header text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

class MessageViewHolder {
	View itemView;
	TextView subjectView;
	TextView timeView;
	TextView contentView;
	TextView headView;
	
	final MessageListAdapter adapter;
	
	MessageViewHolder(MessageListAdapter adapter) {
		this.adapter = adapter;
	}
}
