/*
 * Shows MentionCashRecordBean records as a month-grouped list with section header rows.
 * updateRecords buckets the records by their yyyy-MM date in a LinkedHashMap, then flattens them
 * into items: one header per month followed by that month's records. getItemViewType and
 * getViewTypeCount tell the list which of the two layouts each position uses, so a recycled view
 * and its MentionCashRecordViewHolder match the row kind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.wallet.MentionCashRecordBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MentionCashRecordAdapter extends BaseAdapter implements PinnedSectionAdapter {
	private Context context;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * The rounded displayer's radius is 100 scaled by screen density, for example 200 px at
	 * density 2.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED) // 设置图片缩放方式
			.showImageOnLoading(R.drawable.unionpay_cion) // 设置图片下载时显示的图片
			.showImageForEmptyUri(R.drawable.unionpay_cion) // 设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.drawable.unionpay_cion) // 设置图片加载或解码过程中发生错误显示的图片
			.cacheInMemory(true) // 是否緩存都內存中
			.cacheOnDisk(false) // 是否緩存都SD卡中
			.considerExifParams(true) // 是否考慮JPEG圖像EXIF參數（旋轉，翻轉）
			.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
			.displayer(new RoundedBitmapDisplayer(
					(int) (100 * DoctorApplication.getScreenDensity())))
			.build();


	/**
	 * Rows in display order; updateRecords rebuilds them, and every getter indexes them by
	 * position.
	 */
	private ArrayList<MentionCashRecordItem> items = null;
	private LayoutInflater inflater = null;
	/**
	 * Maps each month key to that month's records in insertion order; updateRecords clears it on
	 * each call.
	 */
	private LinkedHashMap<String, ArrayList<MentionCashRecordBean>> recordsByMonth = null;

	public MentionCashRecordAdapter(Context context) {
		this.context = context;
		recordsByMonth = new LinkedHashMap<String, ArrayList<MentionCashRecordBean>>();
		items = new ArrayList<MentionCashRecordItem>();
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	// Groups the records by month and flattens them into header and record rows
	public void updateRecords(ArrayList<MentionCashRecordBean> records) {
		// A null argument leaves the current rows untouched, while an empty list clears them.
		if (records != null) {
			recordsByMonth.clear();
			items.clear();
			for (int i = 0; i < records.size(); i++) {
				String date = records.get(i).date;
				// Dates are cut down to year and month so that all records of one month share a
				// bucket.
				date = StringUtils.formatDate(date, "yyyy-MM");
				ArrayList<MentionCashRecordBean> tempRecords = recordsByMonth
						.get(date);
				if (tempRecords == null) {
					tempRecords = new ArrayList<MentionCashRecordBean>();
					tempRecords.add(records.get(i));
					recordsByMonth.put(date, tempRecords);
				} else {
					tempRecords.add(records.get(i));
					recordsByMonth.put(date, tempRecords);
				}
			}
			// Iteration follows insertion order, so months appear in the order of their first
			// record, not sorted.
			for (String date : recordsByMonth.keySet()) {
				MentionCashRecordItem headItem = new MentionCashRecordItem();
				headItem.isHead = true;
				// The header title reformats the yyyy-MM key with the year-month pattern shown to
				// the user.
				headItem.title = StringUtils.formatDate(date, "yyyy年MM月");
				headItem.checked = false;
				items.add(headItem);
				ArrayList<MentionCashRecordBean> tempRecords = recordsByMonth
						.get(date);
				for (int i=0;i<tempRecords.size();i++) {
					MentionCashRecordItem item = new MentionCashRecordItem();
					item.isHead = false;
					item.record = tempRecords.get(i);
					// checked is true for every record except the month's last, and getView shows
					// the split line only for checked rows; for example, three records give true,
					// true, false.
					item.checked = !(i==tempRecords.size()-1);
					items.add(item);
				}
			}
			super.notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MentionCashRecordItem item = items.get(position);
		final MentionCashRecordViewHolder holder;

		// Which holder fields get filled depends on the row kind: a header holder has only
		// pinnedHeadText and a record holder lacks it. The view-type split is what keeps reuse
		// valid.
		if (convertView == null) {
			holder = new MentionCashRecordViewHolder(this);
			if (item.isHead) {
				convertView = inflater.inflate(R.layout.layout_default_pinned_list_view_head, null);
				holder.pinnedHeadText = (TextView) convertView
						.findViewById(R.id.txt_pinned_head);
			} else {
				convertView = inflater.inflate(
						R.layout.layout_mention_cash_record_item, null);
				holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
				holder.accountText = (TextView) convertView.findViewById(R.id.txt_account);
				holder.dateText = (TextView) convertView.findViewById(R.id.txt_date);
				holder.priceText = (TextView) convertView.findViewById(R.id.txt_price);
				holder.statusText = (TextView) convertView.findViewById(R.id.txt_status);
				holder.splitView = convertView.findViewById(R.id.split_view);
			}
			convertView.setTag(holder);
		} else {
			holder = (MentionCashRecordViewHolder) convertView.getTag();
		}
		
		if (item.isHead) {
			holder.pinnedHeadText.setText(item.title);

		} else {
			// The "pay_ali" bind type picks the alipay_icon drawable, and any other value, null
			// included, gets bank_icon.
			holder.icon.setImageResource("pay_ali".equals(item.record.bindType) ? R.drawable.alipay_icon : R.drawable.bank_icon);
			holder.accountText.setText(item.record.accountNumMask);
			holder.dateText.setText(item.record.date);
			// The amount is passed to the money_unit_format string resource, whose placeholders
			// decide how it renders.
			holder.priceText.setText(context.getString(R.string.money_unit_format,item.record.amount));
			holder.statusText.setText(item.record.statusName);
			if ("success".equals(item.record.status)) {
				holder.priceText.setTextColor(context.getResources().getColor(R.color.text_default_color_green));
				holder.statusText.setTextColor(context.getResources().getColor(R.color.text_default_color_green));
			} else if ("accept".equals(item.record.status)) {
				holder.priceText.setTextColor(context.getResources().getColor(R.color.text_default_color_red));
				holder.statusText.setTextColor(context.getResources().getColor(R.color.text_default_color_red));
			}
			Logger.log("TAG", "item.showSplit=" + item.checked + ",position=" + position);
			holder.splitView.setVisibility(item.checked ? View.VISIBLE : View.GONE);
			//状态
			if ("success".equals(item.record.status)) {
				holder.statusText.setTextColor(context.getResources().getColor(R.color.text_default_color_green));
				holder.priceText.setTextColor(context.getResources().getColor(R.color.text_default_color_green));
			} else if ("accept".equals(item.record.status)
					|| "request".equals(item.record.status)) {
				holder.statusText.setTextColor(context.getResources().getColor(R.color.text_default_color_red));
				holder.priceText.setTextColor(context.getResources().getColor(R.color.text_default_color_red));
			} else {
				holder.statusText.setTextColor(context.getResources().getColor(R.color.text_default_color_gray));
				holder.priceText.setTextColor(context.getResources().getColor(R.color.text_default_color_gray));
			}
			// Gives record rows full-width, content-height list layout params because they were
			// inflated without a parent.
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		}
		return convertView;
	}


	@Override
	public boolean isItemPinned(int position) {
		// Only position 1 is reported as pinned; after updateRecords, that is the first month's
		// first record row.
		return position == 1;
	}

	@Override
	public int getItemViewType(int position) {
		// Records are type 0 and headers type 1; both must stay below the count of 2 returned by
		// getViewTypeCount.
		return items.get(position).isHead ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

}
