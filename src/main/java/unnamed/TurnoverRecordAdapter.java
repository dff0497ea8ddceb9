/*
 * Shows the turnover records held by the fragment in a ListView. The list is read through the
 * fragment's accessor on every call, so changes show up after notifyDataSetChanged. getView reuses
 * rows through a tagged holder and fills in the order number, creation time, buyer, mdseName,
 * amount, state label and service icon. The state label and the text colors come from the
 * fragment's show type and not from the record, so every row in one list gets the same label and
 * colors.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.DoctorServiceBean;
import com.solrono.doctor.bean.wallet.TurnoverRecordBean;
import com.solrono.doctor.ui.fragment.TurnoverRecordFragment;

public class TurnoverRecordAdapter extends BaseAdapter {

	final TurnoverRecordFragment fragment;
	
	public TurnoverRecordAdapter(TurnoverRecordFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public int getCount() {
		return TurnoverRecordFragment.getRecordList(fragment).size();
	}

	@Override
	public Object getItem(int position) {
		return TurnoverRecordFragment.getRecordList(fragment).get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an id points to a slot, not a record.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TurnoverRecordBean recordBean = TurnoverRecordFragment.getRecordList(fragment).get(position);
		TurnoverRecordViewHolder holder = null;
		if (convertView == null) {
			holder = new TurnoverRecordViewHolder(fragment);
			// With a null parent the root layout params of the item XML are dropped, and the
			// ListView applies its own default params to the row.
			convertView = TurnoverRecordFragment.getInflaterOf(fragment).inflate(
					R.layout.layout_turnover_record_page_item, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.textview1);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.textview2);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.imageview1);
			holder.buyerView = (TextView) convertView
					.findViewById(R.id.textview3);
			holder.mdseView = (TextView) convertView
					.findViewById(R.id.textview4);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.textview5);
			holder.stateView = (TextView) convertView
					.findViewById(R.id.textview6);
			convertView.setTag(holder);
		} else {
			holder = (TurnoverRecordViewHolder) convertView.getTag();
		}
		// The order number and creation time are format arguments of string resources, so those
		// resources decide the final text.
		holder.titleView.setText(fragment.getString(R.string.order_number_formant,
				recordBean.orderNo));
		holder.timeView.setText(fragment.getString(
				R.string.order_create_time_format, recordBean.orderCreateDatetime));
		holder.buyerView.setText(recordBean.buyerUserName);
		holder.mdseView.setText(recordBean.mdseName);
		// The amount is put into the money format resource as it is, with no rounding done here.
		holder.amountView.setText(fragment.getString(R.string.money_unit_format,
				recordBean.changesAmount));
		holder.stateView.setText(TurnoverRecordBean.getStateLabel(TurnoverRecordFragment.getShowTypeOf(fragment)));
		// The icon is the drawable resource id that DoctorServiceBean returns for the record's
		// mdseType.
		holder.icon.setImageResource(DoctorServiceBean
				.getServiceBigPicture(recordBean.mdseType));
		// The literal is compared with equals on the show type, so a null show type falls through
		// to the last branch.
		if ("2".equals(TurnoverRecordFragment.getShowTypeOf(fragment))) {
			// Show type 2 makes the amount and state green, and show type 1 makes both red.
			holder.amountView.setTextColor(fragment.getResources().getColor(
					R.color.text_default_color_green));
			holder.stateView.setTextColor(fragment.getResources().getColor(
					R.color.text_default_color_green));
		} else if ("1".equals(TurnoverRecordFragment.getShowTypeOf(fragment))) {
			holder.amountView.setTextColor(fragment.getResources().getColor(
					R.color.text_default_color_red));
			holder.stateView.setTextColor(fragment.getResources().getColor(
					R.color.text_default_color_red));
		} else {
			// Any other show type gives a black amount and a silver-gray state.
			holder.amountView.setTextColor(fragment.getResources().getColor(
					R.color.text_default_color_black));
			holder.stateView.setTextColor(fragment.getResources().getColor(
					R.color.text_default_color_silver_gray));
		}
		return convertView;
	}

}
