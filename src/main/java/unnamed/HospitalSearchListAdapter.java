/*
 * Lists hospital names, one text view per row, from a list the adapter owns. setHospitals replaces
 * the contents and addHospitals appends to them; both end in a redraw. getView reuses a
 * HospitalViewHolder kept in each recycled view's tag.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.HospitalInfoResult;

import java.util.ArrayList;
import java.util.List;

public class HospitalSearchListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Callers' lists are copied in through addAll and never kept by reference.
     */
    private ArrayList<HospitalInfoResult.HospitalInfo> hospitals = new ArrayList<>();
    private LayoutInflater inflater;

    public HospitalSearchListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void addHospitals(List<HospitalInfoResult.HospitalInfo> list) {
        this.hospitals.addAll(list);
        notifyDataSetChanged();
    }

    public void setHospitals(List<HospitalInfoResult.HospitalInfo> list) {
        // The list must be non-null, because its size is logged before anything else.
        Log.e("janedoe", "list = " + list.size());
        this.hospitals.clear();
        // Clearing first and then reusing addHospitals means a replacement sends a single
        // notifyDataSetChanged.
        addHospitals(list);
    }

    @Override
    public int getCount() {
        return this.hospitals == null ? 0 : this.hospitals.size();
    }

    @Override
    public Object getItem(int position) {
        return this.hospitals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HospitalViewHolder holder;
        HospitalInfoResult.HospitalInfo hospital = this.hospitals.get(position);
        if (convertView == null) {
            holder = new HospitalViewHolder(this);
            // Inflated with a null parent, so the row layout root's params are not applied.
            convertView = this.inflater.inflate(R.layout.layout_belong_hospital_list_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
            convertView.setTag(holder);
        } else {
            holder = (HospitalViewHolder) convertView.getTag();
        }
        holder.nameText.setText(hospital.name);
        return convertView;
    }
}
