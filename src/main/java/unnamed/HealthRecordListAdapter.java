/*
 * Shows one list row per health record and turns taps in a row's picture grid into a photo list
 * for a PhotoSelectListener. setRecords swaps in the data and refreshes the list. getView recycles
 * rows through a RecordViewHolder kept in the view tag, clears it with resetViewHolder, then fills
 * it by the record's detect type. Rows with pictures get a new PictureGridAdapter on every bind,
 * which reports clicks back to onPictureClick. Taps on a row's layout1 go to RecordClickListener,
 * and taps on the rest of the row go to EmptyClickListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.PhotoFileBean;
import com.solrono.doctor.bean.PictureBean;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoBean;

import java.util.ArrayList;

public class HealthRecordListAdapter extends BaseAdapter implements
        OnPictureClickListener {

    /**
     * Replaced by getView for every row that shows pictures, so it holds the adapter of the last
     * such row bound, not of any particular row.
     */
    private PictureGridAdapter photoAdapter = null;
    private ArrayList<HealthRecordInfoBean> records = null;
    /**
     * The picture list last handed to photoAdapter, overwritten in the same way on each
     * picture-row bind.
     */
    private ArrayList<PictureBean> pictures = null;
    private LayoutInflater inflater = null;
    private String source;
    /**
     * Package-visible so RecordClickListener can start activities from it; it also supplies
     * resources and the layout inflater.
     */
    Activity activity;
    /**
     * May be null; onPictureClick then does nothing.
     */
    private PhotoSelectListener listener;

    public HealthRecordListAdapter(Activity activity, String source,
                                   PhotoSelectListener listener) {
        this.activity = activity;
        this.source = source;
        this.listener = listener;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Both lists start empty, so getCount returns 0 until setRecords is called.
        records = new ArrayList<HealthRecordInfoBean>();
        pictures = new ArrayList<PictureBean>();

        // init photo adapter
        photoAdapter = new PictureGridAdapter(this.activity, false, false, null);

    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id follows the position, not the record, so ids change when records are reordered or
        // replaced.
        return position;
    }

    /**
     * A null argument is ignored, with no refresh.
     */
    public void setRecords(ArrayList<HealthRecordInfoBean> records) {
        if (records != null && this.records != null) {
            // Empties the list object currently held before dropping it; after the first call,
            // that is the caller's earlier list, which the caller will then see as empty.
            this.records.clear();
            // Keeps the caller's list itself, not a copy, so the caller's later changes show here
            // after the next notifyDataSetChanged.
            this.records = records;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder holder = null;
        // A null convertView means there is no recycled row: a new one is inflated, its children
        // are looked up once, and they are stored in a holder set as the view's tag.
        if (convertView == null) {
            holder = new RecordViewHolder(HealthRecordListAdapter.this);
            // Inflated with no parent, so the XML root's layout params are not applied; the
            // setLayoutParams call near the end of getView supplies them.
            convertView = inflater.inflate(
                    R.layout.layout_health_record_detail_info_list_item, null);
            holder.typeName = (TextView) convertView
                    .findViewById(R.id.txt_type_name);
            holder.typeValue = (TextView) convertView
                    .findViewById(R.id.txt_type_value);
            holder.gridView = (GridView) convertView
                    .findViewById(R.id.gridview);
            holder.hospitalTitle = (TextView) convertView
                    .findViewById(R.id.txt_hospital_title);
            holder.hospitalName = (TextView) convertView
                    .findViewById(R.id.txt_hospital_name);
            holder.treatmentTimeTitle = (TextView) convertView
                    .findViewById(R.id.txt_treatment_time_title);
            holder.treatmentTime = (TextView) convertView
                    .findViewById(R.id.txt_treatment_time);
            holder.remarkTitle = (TextView) convertView
                    .findViewById(R.id.txt_remark_title);
            holder.editIcon = (ImageView) convertView.findViewById(R.id.img_edit);
            holder.todoView = (TextView) convertView.findViewById(R.id.txt_todo);
            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }

        // A recycled row still carries the previous record's texts and visibilities. For example,
        // an outpatient row hides typeValue; reused for a weight row without this reset, the
        // weight value would stay hidden.
        resetViewHolder(holder);
        HealthRecordInfoBean recordInfoBean = records.get(position);
        // Maps the raw detectType to the DetectType constant that picks the branch below.
        HealthRecordInfoBean.DetectType type = HealthRecordInfoBean.DetectType.parseValue(recordInfoBean.detectType);

        switch (type) {
            case DETECT_TYPE_BLOOD:
                // The label is the record's test condition followed by the blood sugar label; the
                // date is shown to the minute, and the picture grid and hospital are hidden.
                holder.typeName.setText(recordInfoBean.getTestCondition() + activity.getResources().getString(R.string.medical_index_blood_sugar));
                holder.typeValue.setTextColor(activity.getResources().getColor(R.color.health_index_blood_text_color));
                holder.typeValue.setText(recordInfoBean.getFormatBloodValue());
                holder.treatmentTimeTitle.setText(R.string.measure_date);
                holder.treatmentTime.setText(StringUtils.formatTime(recordInfoBean.examineTime, "yyyy-MM-dd HH:mm"));
                holder.gridView.setVisibility(View.GONE);
                holder.hospitalTitle.setVisibility(View.GONE);
                holder.hospitalName.setVisibility(View.GONE);
                break;
            case DETECT_TYPE_WEIGHT:
                holder.typeName.setText(R.string.medical_index_weight);
                holder.typeValue.setText(recordInfoBean.getFormatWeight());
                holder.typeValue.setTextColor(activity.getResources().getColor(R.color.health_index_weight_text_color));
                holder.treatmentTimeTitle.setText(R.string.measure_date);
                holder.treatmentTime.setText(StringUtils.formatTime(recordInfoBean.examineTime, "yyyy-MM-dd HH:mm"));
                holder.gridView.setVisibility(View.GONE);
                holder.hospitalTitle.setVisibility(View.GONE);
                holder.hospitalName.setVisibility(View.GONE);
                break;
            // Picture rows get a new grid adapter with this class as its click listener, so taps
            // reach onPictureClick for the record bound now.
            case DETECT_TYPE_OUTPATIENT:
                holder.typeName.setText(R.string.room_medical);
                holder.typeValue.setVisibility(View.GONE);
                holder.treatmentTimeTitle.setText(R.string.visiting_date);
                holder.treatmentTime.setText(StringUtils.formatTime(recordInfoBean.examineTime, "yyyy-MM-dd"));
                holder.gridView.setVisibility(View.VISIBLE);
                this.photoAdapter = new PictureGridAdapter(activity, false, false, null);
                this.photoAdapter.setOnPictureClickListener(this);
                holder.gridView.setAdapter(photoAdapter);
                // ArrayList.clone is shallow: the grid gets its own list, but the PictureBean
                // objects are still the record's own.
                pictures = (ArrayList<PictureBean>) recordInfoBean.pictures.clone();
                this.photoAdapter.setPictures(pictures);
                holder.hospitalTitle.setText(R.string.visiting_hosp);
                holder.hospitalName.setText(recordInfoBean.hospital);
                break;
            // Bound the same way as outpatient rows; only the type label differs.
            case DETECT_TYPE_HOSPITAL_RECORD:
                holder.typeName.setText(R.string.hospital_record);
                holder.typeValue.setVisibility(View.GONE);
                holder.treatmentTimeTitle.setText(R.string.visiting_date);
                holder.treatmentTime.setText(StringUtils.formatTime(recordInfoBean.examineTime, "yyyy-MM-dd"));

                holder.gridView.setVisibility(View.VISIBLE);
                this.photoAdapter = new PictureGridAdapter(activity, false, false, null);
                this.photoAdapter.setOnPictureClickListener(this);
                holder.gridView.setAdapter(photoAdapter);
                pictures = (ArrayList<PictureBean>) recordInfoBean.pictures.clone();
                this.photoAdapter.setPictures(pictures);
                holder.hospitalTitle.setText(R.string.visiting_hosp);
                holder.hospitalName.setText(recordInfoBean.hospital);
                break;
            case DETECT_TYPE_EXAM_REPORT:
                holder.typeName.setText(R.string.physical_record);
                holder.typeValue.setVisibility(View.GONE);
                holder.treatmentTimeTitle.setText(R.string.exam_time);
                holder.treatmentTime.setText(StringUtils.formatTime(recordInfoBean.examineTime,"yyyy-MM-dd"));
                holder.gridView.setVisibility(View.VISIBLE);
                this.photoAdapter = new PictureGridAdapter(activity, false,
                        false, null);
                this.photoAdapter.setOnPictureClickListener(this);
                holder.gridView.setAdapter(photoAdapter);
                pictures = new ArrayList<PictureBean>();
                // Copies imageId, imageUrl, tagType and thumbnailUrl into new PictureBean objects,
                // so the grid works on copies; any other PictureBean field keeps its default.
                for (int i = 0; i < recordInfoBean.pictures.size(); i++) {
                    PictureBean pb = new PictureBean();
                    pb.imageId = recordInfoBean.pictures.get(i).imageId;
                    pb.imageUrl = recordInfoBean.pictures.get(i).imageUrl;
                    pb.tagType = recordInfoBean.pictures.get(i).tagType;
                    pb.thumbnailUrl = recordInfoBean.pictures.get(i).thumbnailUrl;
                    pictures.add(pb);
                }
                this.photoAdapter.setPictures(pictures);
                holder.hospitalTitle.setText(R.string.examination_center);
                holder.hospitalName.setText(recordInfoBean.hospital);
                break;
            // Other types are filled only for organization reports; any other record keeps the
            // cleared texts left by resetViewHolder.
            default:
                if(recordInfoBean.isOrganizationReport()){
                    holder.typeName.setText(recordInfoBean.detectTypeName);
                    // The text is set, but the view is hidden on the next line, so it is not
                    // shown.
                    holder.typeValue.setText(recordInfoBean.typeValue);
                    holder.typeValue.setVisibility(View.GONE);
                    holder.treatmentTimeTitle.setText(R.string.visiting_date);
                    holder.treatmentTime.setText(StringUtils.formatTime(recordInfoBean.examineTime, "yyyy-MM-dd"));
                    holder.gridView.setVisibility(View.GONE);
                    holder.hospitalTitle.setVisibility(View.VISIBLE);
                    holder.hospitalName.setVisibility(View.VISIBLE);
                    holder.hospitalTitle.setText(R.string.visiting_hosp);
                    holder.hospitalName.setText(recordInfoBean.hospital);
                }

                break;
        }
        // resetViewHolder made the remark visible, so this line decides its final state: shown
        // only when the remark is non-empty.
        holder.remarkTitle.setVisibility(StringUtils.isEmpty(recordInfoBean.remark) ? View.GONE : View.VISIBLE);
        holder.remarkTitle.setText(recordInfoBean.remark);

        if(recordInfoBean.isOrganizationReport()){
            holder.editIcon.setImageResource(R.drawable.view_icon);
            holder.todoView.setText(R.string.view);
        }else{
            holder.editIcon.setImageResource(R.drawable.icon_edit);
            holder.todoView.setText(R.string.edit);
        }

        // Needed because the row was inflated without a parent: it fills the list width and wraps
        // its content height.
        convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //忽略点击事件
        convertView.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
        // A new listener on each bind captures the current record, so a recycled row never acts on
        // the record it showed before.
        convertView.findViewById(R.id.layout1).setOnClickListener(new RecordClickListener(this, recordInfoBean));
        // Giving the row its own click listener makes it take taps itself, so taps outside layout1
        // lead to no action.
        convertView.setOnClickListener(new EmptyClickListener(this));
        return convertView;
    }

    /**
     * Sets every text view back to empty and visible, and shows the grid. typeValue turns
     * transparent until a branch sets a real colour. A null holder or null child views are
     * skipped.
     */
    private void resetViewHolder(RecordViewHolder holder) {
        if (null != holder) {
            if (null != holder.gridView) {
                holder.gridView.setVisibility(View.VISIBLE);
            }
            if (null != holder.typeName) {
                holder.typeName.setText(null);
                holder.typeName.setVisibility(View.VISIBLE);
            }
            if (null != holder.typeValue) {
                holder.typeValue.setText(null);
                holder.typeValue.setVisibility(View.VISIBLE);
                holder.typeValue.setTextColor(activity.getResources().getColor(android.R.color.transparent));
            }
            if (null != holder.hospitalTitle) {
                holder.hospitalTitle.setText(null);
                holder.hospitalTitle.setVisibility(View.VISIBLE);
            }
            if (null != holder.hospitalName) {
                holder.hospitalName.setText(null);
                holder.hospitalName.setVisibility(View.VISIBLE);
            }
            if (null != holder.treatmentTimeTitle) {
                holder.treatmentTimeTitle.setText(null);
                holder.treatmentTimeTitle.setVisibility(View.VISIBLE);
            }
            if (null != holder.treatmentTime) {
                holder.treatmentTime.setText(null);
                holder.treatmentTime.setVisibility(View.VISIBLE);
            }
            if (null != holder.remarkTitle) {
                holder.remarkTitle.setText(null);
                holder.remarkTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPictureClick(ArrayList<PictureBean> pictureBeans, View v,
                               int position) {
        ArrayList<PhotoFileBean> photos = new ArrayList<PhotoFileBean>();
        for (int i = 0; i < pictureBeans.size(); i++) {
            // Each picture becomes a PhotoFileBean built from its imageUrl and from the value
            // ApiUrls.keepPath returns for that url. Order is kept, so position still points at
            // the tapped picture.
            PhotoFileBean file = new PhotoFileBean(pictureBeans.get(i).imageUrl,
                    ApiUrls.keepPath(pictureBeans.get(i).imageUrl));
            photos.add(file);
        }
        if (null != listener) {
            listener.onPhotosSelected(photos, position);
        }
    }
}
