/*
 * Turns a list of health records into a flat list of ListView rows: one header row per month,
 * followed by that month's record rows. setRecords builds the list once, and getCount,
 * getItemViewType and getView then serve it. Months keep the order in which they first appear in
 * the input. In detail mode, records that share a day and a detect type collapse into one row,
 * whose first record holds the rest in its infoList. getView binds a recycled row by its view
 * type: it first clears the row, then fills fields per detect type, and sets the day label and
 * divider by looking at the previous row.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.PictureBean;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoBean;
import com.solrono.doctor.ui.activity.report.HealthRecordDetailListActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public class HealthRecordIndexAdapter extends BaseAdapter implements PinnedSectionAdapter {

	private Activity activity;

	private LayoutInflater inflater = null;
	
	/**
	 * Scratch list that limitPictures rebuilds each time a picture row is bound; it holds at most
	 * four pictures, for the row being bound now.
	 */
	private ArrayList<PictureBean> pictures = null;
	
	/**
	 * Flat row list. Month headers have selected true, with title holding the month segment and
	 * imageUrl the year segment. Record rows have selected false, with type and record set.
	 * setRecords always puts a header before its records.
	 */
	private ArrayList<HealthRecordEntry> items = null;

	/**
	 * Replaced by a new grid adapter each time a picture row is bound; the click-listener step at
	 * the end of getView uses whichever instance this holds at that moment.
	 */
	private PictureGridAdapter pictureAdapter = null;
	
	/**
	 * When true, setRecords merges records of the same day and detect type into one row, and
	 * openDetail opens the detail screen. When false, each record gets its own row and openDetail
	 * starts nothing.
	 */
	private boolean detailMode = false;
	
	private TextView titleView = null;
	
	public HealthRecordIndexAdapter(Activity activity, boolean detailmode) {
		this.activity = activity;
		this.detailMode = detailmode;
		this.inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.pictures = new ArrayList<PictureBean>();
		this.items = new ArrayList<HealthRecordEntry>();
		// Starting instance, so the field already refers to an adapter before any picture row is
		// bound.
		pictureAdapter = new PictureGridAdapter(activity, false, false, null);
	}
	
	/**
	 * Rebuilds items from scratch and then notifies the list; records must not be null. Months,
	 * days and types keep first-seen order, so rows follow input order rather than being sorted.
	 * Example in detail mode: input of two blood records on day A and one weight record on day B
	 * of month M, then one record in month N, gives these rows: header M, blood row for A
	 * (infoList size 2), weight row for B, header N, then N's record.
	 */
	public void setRecords(ArrayList<HealthRecordInfoBean> records) {
		items.clear();
		LinkedHashMap<String, HealthRecordCache> tempMap = new LinkedHashMap<String, HealthRecordCache>();
		for (int i = 0; i < records.size(); i++) {
			HealthRecordInfoBean bean = records.get(i);
			// Cleared before this bean can become a group head, so calling setRecords again with
			// the same beans doesn't pile up old entries. A head's list is cleared in its own
			// iteration, before any later bean is appended to it.
			bean.infoList.clear();
			//get a key by date with 'yyyy-mm'
			String key = CommonUtils.getDateSegment(bean.getDate(), 0) + "-" + CommonUtils.getDateSegment(bean.getDate(), 1);
			// Month already seen: file the record under its day, the third date segment.
			if (tempMap.keySet().contains(key)) {
				HealthRecordCache cache = tempMap.get(key);
				if (detailMode) {
					LinkedHashMap<Integer, HealthRecordInfoBean> map = cache.recordsByTypeAndId.get(CommonUtils.getDateSegment(bean.getDate(), 2));
					if (map != null) {
						// The first record of a day and type is the group head. Later matches are
						// added to its infoList and get no row of their own.
						HealthRecordInfoBean obj = map.get(bean.detectType);
						if (obj != null) {
							obj.infoList.add(bean);
						} else {
							bean.infoList.add(bean);
							map.put(bean.detectType, bean);
						}
					} else {
						LinkedHashMap<Integer, HealthRecordInfoBean> newMap = new LinkedHashMap<Integer, HealthRecordInfoBean>();
						bean.infoList.add(bean);
						newMap.put(bean.detectType, bean);
						cache.recordsByTypeAndId.put(CommonUtils.getDateSegment(bean.getDate(), 2), newMap);
					}
				} else {
					// In list mode every record of a day is kept, and each one becomes its own
					// row.
					ArrayList<HealthRecordInfoBean> list = cache.recordListsByKey.get(CommonUtils.getDateSegment(bean.getDate(), 2));
					if (list != null) {
						list.add(bean);
					} else {
						ArrayList<HealthRecordInfoBean> newInfoList = new ArrayList<HealthRecordInfoBean>();
						newInfoList.add(bean);
						cache.recordListsByKey.put(CommonUtils.getDateSegment(bean.getDate(), 2), newInfoList);
					}
				}
			} else {
				// First record of a month: it starts the month's cache and also heads its own day
				// group.
				HealthRecordCache cache = new HealthRecordCache(this);
				// Holds the full date of the month's first record, not a name; the header later
				// reads the year and month back out of it.
				cache.patientName = bean.getDate();
				bean.infoList.add(bean);
				if (detailMode) {
					LinkedHashMap<Integer, HealthRecordInfoBean> newMap = new LinkedHashMap<Integer, HealthRecordInfoBean>();
					newMap.put(bean.detectType, bean);
					cache.recordsByTypeAndId.put(CommonUtils.getDateSegment(bean.getDate(), 2), newMap);
				} else {
					ArrayList<HealthRecordInfoBean> newInfoList = new ArrayList<HealthRecordInfoBean>();
					newInfoList.add(bean);
					cache.recordListsByKey.put(CommonUtils.getDateSegment(bean.getDate(), 2), newInfoList);
				}
				tempMap.put(key, cache);
			}
		}
		
		Logger.verbose("TAG", "tempMap.SIZE=" + tempMap.size());
		// Second pass flattens the caches: one header entry per month, followed by the record
		// entries of that month.
		Iterator<String> it = tempMap.keySet().iterator();
		while (it.hasNext()) {
			//set data set pendding section
			HealthRecordEntry item1 = new HealthRecordEntry(this);
			HealthRecordCache cache =  tempMap.get(it.next());
			String patientName = cache.patientName;
			// The month segment goes into title and the year segment into imageUrl; getView reads
			// them back with that meaning.
			item1.title = CommonUtils.getDateSegment(patientName, 1);
			item1.imageUrl = CommonUtils.getDateSegment(patientName, 0);
			
			Logger.verbose("TAG", "item.titleYear=" + item1.imageUrl);
			
			item1.selected = true;
			items.add(item1);
			if (detailMode) {
				Set<String> set2 = cache.recordsByTypeAndId.keySet();
				
				Logger.verbose("TAG", "set2.SIZE=" + set2.size());
				
				Iterator<String> it2 = set2.iterator();
				while (it2.hasNext()) {
					LinkedHashMap<Integer, HealthRecordInfoBean>map = cache.recordsByTypeAndId.get(it2.next());
					Set<Integer> set3 = map.keySet();
					
					Logger.verbose("TAG", "set3.SIZE=" + set3.size());
					
					Iterator<Integer> it3 = set3.iterator();
					while (it3.hasNext()) {
						//set item to data set
						HealthRecordEntry item2 = new HealthRecordEntry(this);
						item2.selected = false;
						// Only group heads are visited here, so merged records reach the UI only
						// through their head's infoList.
						HealthRecordInfoBean obj = map.get(it3.next());
						item2.type = obj.detectType;
						item2.record = obj;
						items.add(item2);
					}
				}
			} else {
				Set<String> set2 = cache.recordListsByKey.keySet();
				
				Logger.verbose("TAG", "set2.SIZE=" + set2.size());
				
				Iterator<String> it2 = set2.iterator();
				while (it2.hasNext()) {
					ArrayList<HealthRecordInfoBean> infoList = cache.recordListsByKey.get(it2.next());
					for (int j = 0; j < infoList.size(); j++) {
						HealthRecordEntry item2 = new HealthRecordEntry(this);
						item2.selected = false;
						HealthRecordInfoBean obj = infoList.get(j);
						item2.type = obj.detectType;
						item2.record = obj;
						items.add(item2);
					}
				}
			}
		}
		// Must come after items is fully rebuilt, so the list asks again for counts and views.
		notifyDataSetChanged();
	}

	public void refresh() {
	}

	/**
	 * Ids are plain positions, which shift whenever setRecords rebuilds the list, so they are
	 * declared unstable.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}
	
	
	/**
	 * Stores in pictures at most the first four entries of pictureList: six in gives four, three
	 * in gives all three. Shorter lists are shallow-copied with clone, so the row's list is
	 * separate from the bean's list while the pictures themselves are shared. pictureList must not
	 * be null.
	 */
	private void limitPictures(ArrayList<PictureBean> pictureList) {
		ArrayList<PictureBean> tempList = new ArrayList<PictureBean>();
		if (pictureList.size() > 4) {
			for (int i = 0; i < 4; i++) {
				tempList.add(pictureList.get(i));
			}
			pictures = tempList;
		} else {
			pictures = (ArrayList<PictureBean>) pictureList.clone();
		}
		
	}
	
	/**
	 * Undoes whatever the recycled view showed last: texts are cleared, views made visible,
	 * dividers and the count badge hidden. Each getView branch then only changes what differs from
	 * these defaults. Header holders have only dayText, treatmentTime and headDivider, so the null
	 * checks skip every other field.
	 */
	private void resetItemHolder(HealthRecordItemHolder holder) {
		if (holder == null) {
			return;
		}
		
		if (holder.dayText != null) {
			holder.dayText.setText(null);
			holder.dayText.setVisibility(View.VISIBLE);
		}
		
		
		if (holder.typeImage != null) {
			holder.typeImage.setImageDrawable(null);
			holder.typeImage.setVisibility(View.VISIBLE);
		}
		
		if (holder.pictureGrid != null) {
			holder.pictureGrid.setVisibility(View.VISIBLE);
		}
		
		
		if (holder.typeTitle != null) {
			holder.typeTitle.setText(null);
			holder.typeTitle.setVisibility(View.VISIBLE);
		}
		
		if (holder.typeValue != null) {
			holder.typeValue.setText(null);
			holder.typeValue.setVisibility(View.VISIBLE);
			// Value text stays transparent unless the blood or weight case sets its own color.
			holder.typeValue.setTextColor(activity.getResources().getColor(android.R.color.transparent));
		}
		
		if (holder.testCondition != null) {
			holder.testCondition.setText(null);
			holder.testCondition.setVisibility(View.VISIBLE);
		}
		
		if (holder.hospitalTitle != null) {
			holder.hospitalTitle.setText(null);
			holder.hospitalTitle.setVisibility(View.VISIBLE);
		}
		
		if (holder.hospitalName != null) {
			holder.hospitalName.setText(null);
			holder.hospitalName.setVisibility(View.VISIBLE);
		}
		

		if (holder.treatmentTimeTitle != null) {
			holder.treatmentTimeTitle.setText(null);
			holder.treatmentTimeTitle.setVisibility(View.VISIBLE);
		}
		

		if (holder.treatmentTime != null) {
			holder.treatmentTime.setText(null);
			holder.treatmentTime.setVisibility(View.VISIBLE);
		}
		
		if (holder.remarkTitle != null) {
			holder.remarkTitle.setText(null);
			holder.remarkTitle.setVisibility(View.VISIBLE);
		}

		if (holder.remarkContent != null) {
			holder.remarkContent.setText(null);
			holder.remarkContent.setVisibility(View.VISIBLE);
		}
		
		
		if (holder.dividerImage != null) {
			holder.dividerImage.setVisibility(View.GONE);
		}
		if (holder.headDivider != null) {
			holder.headDivider.setVisibility(View.GONE);
		}
		
		if (holder.countImage != null) {
			holder.countImage.setVisibility(View.GONE);
		}
		
	}
	
	private void resetPictureHolder(PictureViewHolder holder) {
		if (holder == null) {
			return;
		}
		
		if (holder.image != null) {
			holder.image.setImageBitmap(null);
		}
		if (holder.text != null) {
			holder.text.setText(null);
			holder.text.setBackgroundDrawable(null);
		}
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
	
	/**
	 * Headers are type 1 and record rows type 0, matching the count of 2 below. This keeps a
	 * recycled view of one layout from being handed to the other, since getView casts the tag and
	 * uses the holder's fields without checking which layout it came from.
	 */
	@Override
	public int getItemViewType(int position) {
		HealthRecordEntry item = items.get(position);
		return item.selected ? 1 : 0;
	}
	
	@Override
	public boolean isItemPinned(int position) {
		return position == 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}
	

	/**
	 * Binds one row. A new view is inflated only when no recycled one is passed in, and its holder
	 * keeps the found child views in the tag. In both cases resetItemHolder runs before binding,
	 * so each case sets only what it needs.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final HealthRecordEntry item = items.get(position);
		final HealthRecordItemHolder holder;

		if (convertView == null) {
			holder = new HealthRecordItemHolder(this);
			View view = null;
			if (item.selected) {
				view = inflater.inflate(R.layout.layout_health_record_index_firstitem, null);
				holder.dayText = (TextView) view.findViewById(R.id.txt_month);
				// The header layout reuses treatmentTime for its year view and dayText for its
				// month view.
				holder.treatmentTime = (TextView) view.findViewById(R.id.txt_year);
				holder.headDivider = (ImageView) view.findViewById(R.id.img_head_hide_split);
			} else {
				view = inflater.inflate(R.layout.layout_health_record_index_seconditem, null);
				holder.dayText = (TextView) view.findViewById(R.id.txt_day);
				holder.typeImage = (ImageView) view.findViewById(R.id.img_type_picture);
				holder.dividerImage = (ImageView) view.findViewById(R.id.img_hide_split);
				holder.typeTitle = (TextView) view.findViewById(R.id.txt_type_title);
				holder.typeValue = (TextView) view.findViewById(R.id.txt_type_value);
				holder.testCondition = (TextView) view.findViewById(R.id.txt_type_test_condition);
				holder.pictureGrid = (GridView) view.findViewById(R.id.gridview);
				holder.hospitalTitle = (TextView) view.findViewById(R.id.txt_hospital_title);
				holder.hospitalName = (TextView) view.findViewById(R.id.txt_hospital_name);
				holder.treatmentTimeTitle = (TextView) view.findViewById(R.id.txt_treatment_time_title);
				holder.treatmentTime = (TextView) view.findViewById(R.id.txt_treatment_time);
				holder.remarkTitle = (TextView) view.findViewById(R.id.txt_remark_title);
				holder.remarkContent = (TextView) view.findViewById(R.id.txt_remark_content);
				holder.countImage = (ImageView) view.findViewById(R.id.img_count);
			}
			view.setTag(holder);
			convertView = view;
		} else {
			holder = (HealthRecordItemHolder) convertView.getTag();
		}
		
		resetItemHolder(holder);
		
		if (item.selected) {
			String title = item.title;
			// Integer.valueOf drops leading zeros, so a month segment of "05" shows as 5; a
			// segment that isn't numeric throws NumberFormatException.
			if (!StringUtils.isEmpty(item.title)) {
				title = "" + Integer.valueOf(item.title);
			}
			holder.dayText.setText(activity.getString(R.string.month_format, title));
			holder.treatmentTime.setText(activity.getString(R.string.year_format, item.imageUrl));
			holder.treatmentTime.setVisibility(View.GONE);
			// No divider above the very first header; every later header gets one, separating it
			// from the previous month.
			if (position == 0) {
				holder.headDivider.setVisibility(View.GONE);
			} else {
				holder.headDivider.setVisibility(View.VISIBLE);
			}
			
			// The view was inflated with a null parent, so it has no list layout params of its
			// own; full width and wrapped height are set here.
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			
		} else {
			
			HealthRecordInfoBean bean = item.record;
			// The numeric type stored in the entry decides which fields the row shows.
			HealthRecordInfoBean.DetectType type = HealthRecordInfoBean.DetectType.parseValue(item.type);
			
			
			switch (type) {
			case DETECT_TYPE_BLOOD:
				holder.typeImage.setImageResource(R.drawable.health_type_blood);
				holder.typeTitle.setText(R.string.medical_index_blood_sugar);
				holder.typeValue.setTextColor(activity.getResources().getColor(R.color.health_index_blood_text_color));
				holder.typeValue.setText(bean.getFormatBloodValue());
				holder.testCondition.setText(bean.getTestCondition() + activity.getResources().getString(R.string.measure));
				holder.treatmentTimeTitle.setText(R.string.measure_date);
				holder.treatmentTime.setText(StringUtils.formatDate(bean.examineTime, "yyyy-MM-dd HH:mm"));
				// Measurement rows hide the picture grid and the hospital fields.
				holder.pictureGrid.setVisibility(View.GONE);
				holder.hospitalTitle.setVisibility(View.GONE);
				holder.hospitalName.setVisibility(View.GONE);
				break;
			
			case DETECT_TYPE_WEIGHT:
				holder.typeImage.setImageResource(R.drawable.health_type_weight);
				holder.typeTitle.setText(R.string.medical_index_weight);
				holder.typeValue.setText(bean.getFormatWeight());
				holder.typeValue.setTextColor(activity.getResources().getColor(R.color.health_index_weight_text_color));
				holder.testCondition.setVisibility(View.GONE);
				holder.treatmentTimeTitle.setText(R.string.measure_date);
				holder.treatmentTime.setText(StringUtils.formatDate(bean.examineTime, "yyyy-MM-dd HH:mm"));
				holder.pictureGrid.setVisibility(View.GONE);
				holder.hospitalTitle.setVisibility(View.GONE);
				holder.hospitalName.setVisibility(View.GONE);
				break;
				
				
			case DETECT_TYPE_OUTPATIENT:
				holder.typeImage.setImageResource(R.drawable.health_type_home_treatment);
				holder.typeTitle.setText(R.string.room_medical);
				holder.typeValue.setVisibility(View.GONE);
				holder.testCondition.setVisibility(View.GONE);
				holder.treatmentTimeTitle.setText(R.string.visiting_date);
				holder.treatmentTime.setText(StringUtils.formatDate(bean.examineTime, "yyyy-MM-dd"));
				holder.pictureGrid.setVisibility(View.VISIBLE);
				// limitPictures must run before setPictures, because it fills the shared pictures
				// field that the new grid adapter then receives.
				limitPictures(bean.pictures);
				pictureAdapter = new PictureGridAdapter(activity, false, false, null);
				holder.pictureGrid.setAdapter(pictureAdapter);
				pictureAdapter.setPictures(pictures);
				holder.hospitalTitle.setText(R.string.visiting_hosp);
				holder.hospitalName.setText(bean.hospital);
				break;
				
			case DETECT_TYPE_HOSPITAL_RECORD:
				holder.typeImage.setImageResource(R.drawable.health_type_hospital);
				holder.typeTitle.setText(R.string.hospital_record);
				holder.typeValue.setVisibility(View.GONE);
				holder.testCondition.setVisibility(View.GONE);
				holder.treatmentTimeTitle.setText(R.string.visiting_date);
				holder.treatmentTime.setText(StringUtils.formatDate(bean.examineTime, "yyyy-MM-dd"));
				holder.pictureGrid.setVisibility(View.VISIBLE);
				limitPictures(bean.pictures);
				pictureAdapter = new PictureGridAdapter(activity, false, false, null);
				holder.pictureGrid.setAdapter(pictureAdapter);
				pictureAdapter.setPictures(pictures);
				holder.hospitalTitle.setText(R.string.visiting_hosp);
				holder.hospitalName.setText(bean.hospital);
				break;
				
			case DETECT_TYPE_EXAM_REPORT:
				// Organization reports show their own type name and hospital, without pictures;
				// other exam reports show thumbnails and the examination center.
				if (bean.isOrganizationReport()) {
					holder.typeImage.setImageResource(R.drawable.health_type_extram);
					holder.typeTitle.setText(bean.detectTypeName);
					holder.typeValue.setText(bean.typeValue);
					holder.typeValue.setVisibility(View.GONE);
					holder.testCondition.setVisibility(View.GONE);
					holder.treatmentTimeTitle.setText(R.string.visiting_date);
					holder.treatmentTime.setText(StringUtils.formatDate(bean.examineTime, "yyyy-MM-dd"));
					holder.pictureGrid.setVisibility(View.GONE);
					holder.hospitalTitle.setVisibility(View.VISIBLE);
					holder.hospitalName.setVisibility(View.VISIBLE);
					holder.hospitalTitle.setText(R.string.visiting_hosp);
					holder.hospitalName.setText(bean.hospital);
				} else {
					holder.typeImage.setImageResource(R.drawable.health_type_extram);
					holder.typeTitle.setText(R.string.physical_record);
					holder.typeValue.setVisibility(View.GONE);
					holder.testCondition.setVisibility(View.GONE);
					holder.treatmentTimeTitle.setText(R.string.exam_time);
					holder.treatmentTime.setText(StringUtils.formatDate(bean.examineTime, "yyyy-MM-dd"));
					holder.pictureGrid.setVisibility(View.VISIBLE);
					limitPictures(bean.pictures);
					pictureAdapter = new PictureGridAdapter(activity, false, false, null);
					holder.pictureGrid.setAdapter(pictureAdapter);
					pictureAdapter.setPictures(pictures);
					holder.hospitalTitle.setText(R.string.examination_center);
					holder.hospitalName.setText(bean.hospital);
				}
				break;

			// Unknown types are only filled in for organization reports. Otherwise the row keeps
			// the reset defaults, apart from the hidden picture grid.
			default:
				Logger.verbose("TAG", "bean.isOrganizationReport()=" + bean.isOrganizationReport());
				holder.pictureGrid.setVisibility(View.GONE);
				if (bean.isOrganizationReport()) {
					holder.typeImage.setImageResource(R.drawable.health_type_extram);
					holder.typeTitle.setText(bean.detectTypeName);
					holder.typeValue.setText(bean.typeValue);
					holder.typeValue.setVisibility(View.GONE);
					holder.testCondition.setVisibility(View.GONE);
					holder.treatmentTimeTitle.setText(R.string.visiting_date);
					holder.treatmentTime.setText(StringUtils.formatDate(bean.examineTime, "yyyy-MM-dd"));
					holder.pictureGrid.setVisibility(View.GONE);
					holder.hospitalTitle.setVisibility(View.VISIBLE);
					holder.hospitalName.setVisibility(View.VISIBLE);
					holder.hospitalTitle.setText(R.string.visiting_hosp);
					holder.hospitalName.setText(bean.hospital);
				}
				break;
			}
			
			// The grid must not take focus, or it can keep the list from delivering clicks on the
			// row itself.
			holder.pictureGrid.setFocusable(false);
			holder.pictureGrid.setFocusableInTouchMode(false);
			// Day segment with its leading zeros dropped, so "07" becomes 7, followed by the
			// localized day suffix.
			String day = CommonUtils.getDateSegment(bean.getDate(), 2);
			if (!StringUtils.isEmpty(day)) {
				day = "" + Integer.valueOf(day);
			}
			holder.dayText.setText(day + activity.getResources().getString(R.string.day));
			
			// Only detail-mode grouping can leave infoList holding more than one record, so this
			// badge marks merged rows.
			holder.countImage.setVisibility(bean.infoList.size() > 1 ? View.VISIBLE : View.GONE);
			holder.remarkContent.setVisibility(StringUtils.isEmpty(bean.remark) ? View.GONE : View.VISIBLE);
			holder.remarkContent.setText(bean.remark);
			holder.remarkTitle.setVisibility(StringUtils.isEmpty(bean.remark) ? View.GONE : View.VISIBLE);
			holder.remarkTitle.setText(R.string.remark_colon);
			
			// Checks the previous row. Right after a month header, the day divider shows and the
			// day label stays visible.
			if (position > 0) {
				HealthRecordEntry preItem = items.get(position - 1);
				//hide day divider line
				holder.dividerImage.setVisibility(preItem.selected ? View.VISIBLE : View.GONE);
				
				// After a record with an identical getDate() string, the day label turns INVISIBLE
				// rather than GONE, so it keeps its space and the columns stay aligned.
				if (preItem.selected) {
					holder.dayText.setVisibility(View.VISIBLE);
				} else {
					if (preItem.record.getDate().equals(item.record.getDate())) {
						holder.dayText.setVisibility(View.INVISIBLE);
					} else {
						holder.dayText.setVisibility(View.VISIBLE);
					}
				}
			} else {
				holder.dividerImage.setVisibility(View.GONE);
			}

			convertView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			// Picture taps go to a listener that ignores them.
			if (holder.pictureGrid != null && pictureAdapter != null) {
				pictureAdapter.setOnPictureClickListener(new EmptyPictureListener(this));
			}
		}
		return convertView;
	}
	
	/**
	 * Acts only in detail mode, opening the detail list for the row's record; position must point
	 * at a record row, since header entries have no record. need_load_detail_info is true only for
	 * the last row, and the result comes back to the activity under request code 1000.
	 */
	public void openDetail(final int position, final HealthRecordInfoBean bean) {
		HealthRecordInfoBean detailBean = items.get(position).record;
		Intent intent = null;
		if (detailMode) {
			//start activity
			intent = new Intent(activity, HealthRecordDetailListActivity.class);
			Logger.verbose("TAG", "bean.size()=" + detailBean.infoList.size() + ",position=" + position + ",mDataSet.size() - 1=" + (items.size() - 1));
			intent.putExtra("health_record_detail_info", detailBean);
			intent.putExtra("need_load_detail_info", position == items.size()-1);
		}
		if (intent != null) {
			activity.startActivityForResult(intent, 1000);
		}
	}

	/**
	 * Returns the adapter's own list, not a copy; changes made through it show up in the list only
	 * after notifyDataSetChanged.
	 */
	public ArrayList<HealthRecordEntry> getItems() {
		return items;
	}

	/**
	 * Counts month header rows; records that span three months give 3.
	 */
	public int countHeaders() {
		int result = 0;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).selected)
				result++;
		}
		return result;
	}
	

	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}

}
