/*
 * Shows the patient list held by MyPatientFragment in a list view. getCount, getItem and getView
 * each read the fragment's current list through its static accessors, so replacing or appending to
 * that list takes effect in the view only after notifyDataSetChanged. Each row keeps a
 * MyPatientViewHolder as its tag, so child views are looked up only once per inflated row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.consultation.AdvisoryPatientInfo;
import com.solrono.doctor.ui.fragment.MyPatientFragment;

public class MyPatientAdapter extends BaseAdapter {
	final MyPatientFragment fragment;
	public MyPatientAdapter(MyPatientFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdvisoryPatientInfo patient = MyPatientFragment.getPatients(this.fragment).get(position);
		final MyPatientViewHolder myPatientViewHolder;
		// A null convertView means no recycled row is available: the row is inflated, its four
		// child views are found and cached in a new holder, and the holder is stored as the tag; a
		// recycled row reuses its tag and skips findViewById.
		if (convertView == null) {
			convertView = MyPatientFragment.getInflater(this.fragment).inflate(R.layout.layout_history_consultation_my_patient_item, null);
			myPatientViewHolder = new MyPatientViewHolder(this.fragment);
			myPatientViewHolder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
			myPatientViewHolder.name = (TextView) convertView.findViewById(R.id.txt_name);
			
			myPatientViewHolder.lastTime = (TextView) convertView.findViewById(R.id.txt_last_time);
			myPatientViewHolder.consultCount = (TextView) convertView.findViewById(R.id.textview2);
			convertView.setTag(myPatientViewHolder);
		} else {
			myPatientViewHolder = (MyPatientViewHolder) convertView.getTag();
		}
		ImageLoaderConfig.getImageLoader().displayImage(patient.headUrl, myPatientViewHolder.icon, ImageLoaderConfig.roundPhotoOptions);
		myPatientViewHolder.name.setText(patient.name);
		myPatientViewHolder.lastTime.setText(patient.updateDatetime);
		// Adding the count to an empty string makes it text; passing the int itself to setText
		// would make TextView treat it as a string resource id.
		myPatientViewHolder.consultCount.setText(""+patient.advTimesFromDoctor);
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids move when items are inserted or removed.
		return position;
	}

	@Override
	public Object getItem(int position) {
		return MyPatientFragment.getPatients(this.fragment).get(position);
	}

	@Override
	public int getCount() {
		return MyPatientFragment.getPatients(this.fragment).size();
	}

}
