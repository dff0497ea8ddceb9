/*
 * Feeds a pinned-section list of messages grouped by send date. loadMessages puts each message
 * into an insertion-ordered map keyed by its yyyy-MM-dd date, then flattens that map into
 * messageItems: a header row for each date followed by that date's messages. getView, the click
 * listeners and markReadAndRemove all index into this flat list. A row's delete button runs a
 * chain: DeleteClickListener, then confirmDelete's dialog, then ConfirmDeleteListener, then
 * deleteMessage, which sends the request.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.MessageListBean;
import com.solrono.doctor.ui.adapter.bean.MessageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MessageListAdapter extends BaseAdapter implements PinnedSectionAdapter, RequestCallback {

	Activity activity;
	/**
	 * Flat list of displayed rows. Headers have ishead true and messageyeardate set but no
	 * content; message rows have content set. It is package-private so the listeners can read it
	 * directly.
	 */
	List<MessageItem> messageItems = new ArrayList<MessageItem>();
	
	/**
	 * Dates map to their messages in first-seen order. The map is kept across loads that are not
	 * refreshes, so a new page appends into dates already present.
	 */
	private LinkedHashMap<String, ArrayList<MessageListBean.MessageContent>> messagesByDate = new LinkedHashMap<String, ArrayList<MessageListBean.MessageContent>>();

	@Override
	public Object getItem(int position) {
		return getMessageItem(position);
	}
	
	public MessageListAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return messageItems != null ? messageItems.size() : 0;
	}
	
	public MessageItem getMessageItem(int position) {
		return messageItems != null ? messageItems.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/*******************************************************************************************
	 *
	 *		DATA
	 *
	 ******************************************************************************************/
	
	public List<MessageItem> getMessageItems() {
		return messageItems;
	}
	
	/**
	 * When refresh is false, new messages join the dates already held, so earlier pages stay; when
	 * it is true, the map is emptied first. messageItems is rebuilt from the whole map on every
	 * non-null call. For example, messages sent on day A, day A and day B give the rows: header A,
	 * msg, msg, header B, msg. Header order follows first appearance, not date order, and a
	 * message passed twice is listed twice. A null list changes nothing and triggers no notify.
	 */
	public void loadMessages(List<MessageListBean.MessageContent> messages, boolean refresh) {
		if (messages != null) {
			
			if (refresh) {
				messagesByDate.clear();
			}
			
			messageItems.clear();
			
			for (int i = 0; i < messages.size(); i++) {
				MessageListBean.MessageContent content = messages.get(i);
				String key = StringUtils.formatDate(content.sendTime, "yyyy-MM-dd");
				
				ArrayList<MessageListBean.MessageContent> messagesOfday = messagesByDate.get(key);
				if (messagesOfday == null) {
					messagesOfday = new ArrayList<MessageListBean.MessageContent>();
					messagesOfday.add(content);
					
					messagesByDate.put(key, messagesOfday);
				} else {
					messagesOfday.add(content);
				}
			}
			
			for (String date : messagesByDate.keySet()) {
				MessageItem item = new MessageItem();
				item.ishead = true;
				item.messageyeardate = date;
				
				messageItems.add(item);
				
				ArrayList<MessageListBean.MessageContent> dayMessages = messagesByDate.get(date);
				
				for (int i = 0; i < dayMessages.size(); i++) {
					MessageItem item1 = new MessageItem();
					item1.ishead = false;
					item1.content = dayMessages.get(i);
					messageItems.add(item1);
				}
			}
			
			notifyDataSetChanged();
		}
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The cast works because every row this adapter returns is a SlideDeleteView.
		SlideDeleteView slideView = (SlideDeleteView) convertView;
		MessageViewHolder holder = null;
		
		if (slideView == null) {
			holder = new MessageViewHolder(this);

			View itemView = LayoutInflater.from(activity).inflate(R.layout.listview_messagelist, null);

			slideView = new SlideDeleteView(activity);
			slideView.setContentView(itemView);

			holder.itemView = (View) itemView.findViewById(R.id.itemview);
			holder.subjectView = (TextView) itemView.findViewById(R.id.textview1);
			holder.timeView = (TextView) itemView.findViewById(R.id.textview2);
			holder.contentView = (TextView) itemView.findViewById(R.id.textview3);
			holder.headView = (TextView) itemView.findViewById(R.id.headview);

			slideView.setTag(holder);
		} else {
			holder = (MessageViewHolder) slideView.getTag();
		}
		
		// Header rows clear the item's slideView reference, hide the message body, remove the
		// slide buttons and take the fixed small-title height.
		if (messageItems.get(position).ishead) {
			messageItems.get(position).slideView = null;
			holder.itemView.setVisibility(View.GONE);
			holder.headView.setVisibility(View.VISIBLE);
			holder.headView.setText(messageItems.get(position).messageyeardate);
			slideView.setButtonsWithColors(null, null, 0, 0, 0, 0);
			slideView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
		            activity.getResources().getDimensionPixelSize(R.dimen.small_title_height)));
		} else {
			// Fresh listeners that capture this position are made on every bind, so they follow
			// the rows again after any notifyDataSetChanged shifts them.
			slideView.setPostion(position);
			slideView.setButtonsWithColors(null, activity.getString(R.string.delete), 
					0, activity.getResources().getColor(R.color.white),
					0, activity.getResources().getColor(R.color.btn_del_red));
			slideView.setButtonListeners(null, new DeleteClickListener(this, slideView, position));
			holder.itemView.setOnClickListener(new DetailClickListener(this, position));

			holder.headView.setVisibility(View.GONE);
			holder.itemView.setVisibility(View.VISIBLE);

			holder.subjectView.setText(messageItems.get(position).content.subject);
			// The unread dot appears only when readStatus is exactly "unread"; passing 0 clears a
			// dot left on a recycled row.
			holder.subjectView.setCompoundDrawablesWithIntrinsicBounds(
					"unread".equals(messageItems.get(position).content.readStatus) ? R.drawable.unread_circle : 0, 0, 0, 0);
			holder.timeView.setText(StringUtils.formatDate(messageItems.get(position).content.sendTime, "HH:mm"));
			// Empty content is set to "" explicitly so a recycled row does not keep the previous
			// message's text.
			if (StringUtils.isNotEmpty(messageItems.get(position).content.content)) {
				holder.contentView.setText(messageItems.get(position).content.content);
			} else {
				holder.contentView.setText("");
			}
			// Wrap-content height undoes the fixed height a header bind may have set on this
			// recycled view.
			slideView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
		            ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		
		return slideView;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}
	

	@Override
	public int getItemViewType(int position) {
		// Header rows are type 1 and message rows type 0, so the list recycles each kind only into
		// its own kind.
		return messageItems.get(position).ishead ? 1 : 0;
	}
	
	@Override
	public boolean isItemPinned(int position) {
		return position == 1;
	}
	
	/*******************************************************************************************
	 *
	 *		DELETE A MESSAGE
	 *		
	 ******************************************************************************************/
	
	final void confirmDelete(final SlideDeleteView itemView, int position, String id, String messageType) {
		// The confirm listener carries the id and type through to deleteMessage; the cancel
		// listener only dismisses the dialog.
		DialogUtil.showDialog(activity, null, activity.getString(R.string.sure_delete_message), 
				new ConfirmDeleteListener(this, itemView, position, id, messageType), 
				new CancelDeleteListener(this));
	}
	
	final void deleteMessage(SlideDeleteView itemView, int position, String id, String messageType) {
		// This adapter is passed as the request callback. The response listener gets the row view,
		// position and type, and the error listener shows a toast.
		DoctorApi.getInstance().deleteMessage(this, new DeleteResponseListener(this, itemView, position, messageType), 
				new DeleteErrorListener(this), id);
	}

	@Override
	public void addRequestTag(String text) {
		
	}
	
	/*******************************************************************************************
	 *
	 *		OTHER ACTIONS
	 *		
	 ******************************************************************************************/
	
	/**
	 * 将指定位置的消息标记为已读和/或移除；若该日期下只剩这一条消息，连同日期标题一起移除
	 * @param position
	 * @param mark
	 * @param remove
	 */
	public void markReadAndRemove(int position, boolean mark, boolean remove) {
		// Position 0 is rejected: after a load it is always a header, and removal reads position -
		// 1. An out-of-range position does nothing, not even a notify.
		if (messageItems != null && messageItems.size() > 0 && position > 0 && position < messageItems.size()) {
			if (mark) {
				MessageItem messageItem = messageItems.get(position);
				
				// The row at position must be a message row with a non-null readStatus.
				if (messageItem.content.readStatus.equals("unread")) {
					messageItem.content.readStatus = "read";
				}
			}
			
			if (remove) {
				// The groups a later page is added to lose it too, or that page's load brings it back.
				String day = StringUtils.formatDate(messageItems.get(position).content.sendTime, "yyyy-MM-dd");
				messagesByDate.get(day).remove(messageItems.get(position).content);
				if (messagesByDate.get(day).isEmpty()) {
					messagesByDate.remove(day);
				}
				// When the message is the only one under its header (a header before it, and it is
				// either last or followed by another header), both rows go. The first remove drops
				// the header and shifts the message down to position - 1 for the second remove.
				// For example, with rows [hA, m1, hB, m2] and position 3, index 2 is removed
				// twice, leaving [hA, m1].
				if (messageItems.get(position - 1).ishead && (position == messageItems.size() - 1 || messageItems.get(position + 1).ishead)) {
					messageItems.remove(position - 1);
					messageItems.remove(position - 1);
				} else {
					messageItems.remove(position);
				}
			}
			
			notifyDataSetChanged();
		}
	}
	
}
