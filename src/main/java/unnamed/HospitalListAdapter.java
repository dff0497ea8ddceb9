/*
 * Adapter for the activity's list of hospital item models. Each row shows the hospital name and a
 * check icon when the model is marked selected. Rows are recycled: the views are inflated and
 * looked up once, and a reused row gets its holder back from its tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.BelongHospitalListActivity;

public class HospitalListAdapter extends BaseAdapter {
    final BelongHospitalListActivity activity;

    public HospitalListAdapter(final BelongHospitalListActivity activity) {
        this.activity = activity;
    }

    public View getView(final int n, View inflate, final ViewGroup viewGroup) {
        final HospitalItemModel hospitalItemModel = BelongHospitalListActivity.getHospitalItems(this.activity).get(n);
        HospitalItemViewHolder hospitalItemViewHolder;
        // The layout is inflated and its child views are looked up only for a new row; the holder
        // is stored as the tag for reuse.
        if (inflate == null) {
            hospitalItemViewHolder = new HospitalItemViewHolder(this.activity);
            inflate = this.activity.getLayoutInflater().inflate(R.layout.layout_belong_hospital_list_item, (ViewGroup)null);
            hospitalItemViewHolder.nameText = (TextView)inflate.findViewById(R.id.txt_name);
            hospitalItemViewHolder.selectedIcon = (ImageView)inflate.findViewById(R.id.img_select);
            inflate.setTag((Object)hospitalItemViewHolder);
        }
        else {
            // A recycled row must carry the holder set above, since the cast relies on that tag.
            hospitalItemViewHolder = (HospitalItemViewHolder)inflate.getTag();
        }
        // The name comes from the model's hospital record, so a model without a hospital cannot be
        // drawn.
        hospitalItemViewHolder.nameText.setText((CharSequence)hospitalItemModel.hospital.name);
        if (hospitalItemModel.selected) {
            hospitalItemViewHolder.selectedIcon.setImageResource(R.drawable.user_selected);
            return inflate;
        }
        // Clearing the icon is needed because a recycled row may still show the check mark from
        // the hospital it showed before.
        hospitalItemViewHolder.selectedIcon.setImageBitmap(null);
        return inflate;
    }

    public long getItemId(final int n) {
        return n;
    }

    public Object getItem(final int n) {
        return BelongHospitalListActivity.getHospitalItems(this.activity).get(n);
    }

    public int getCount() {
        return BelongHospitalListActivity.getHospitalItems(this.activity).size();
    }
}
