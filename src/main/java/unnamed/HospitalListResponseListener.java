/*
 * Handles the hospital list reply. On code 2000 it stores the returned hospitals on the activity,
 * rebuilds the item models and marks the one whose name matches the selected name, then refreshes
 * both the inner hospital adapter and the outer index adapter. Any other code only closes the
 * loading dialog.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.HospitalInfoResult;
import com.solrono.doctor.ui.activity.user.BelongHospitalListActivity;

public class HospitalListResponseListener implements Response.Listener<HospitalInfoResult> {
    final BelongHospitalListActivity activity;

    public HospitalListResponseListener(final BelongHospitalListActivity activity) {
        this.activity = activity;
    }

    public void onResponse(final HospitalInfoResult hospitalInfoResult) {
        this.handleHospitalList(hospitalInfoResult);
    }

    public void handleHospitalList(final HospitalInfoResult hospitalInfoResult) {
        DialogUtil.dismissLoading();
        // 2000 is the success code checked in every reply handler in this package.
        if (2000 == hospitalInfoResult.code) {
            BelongHospitalListActivity.setHospitals(this.activity, hospitalInfoResult.data);
            // The item list is cleared before rebuilding, so a reply replaces the old rows instead
            // of adding to them.
            BelongHospitalListActivity.getHospitalItems(this.activity).clear();
            for (int i = 0; i < BelongHospitalListActivity.getHospitals(this.activity).size(); ++i) {
                final HospitalItemModel hospitalItemModel = new HospitalItemModel(this.activity);
                hospitalItemModel.hospital = BelongHospitalListActivity.getHospitals(this.activity).get(i);
                // The match is by exact name. For example, with the selected name equal to the
                // name of the second of three hospitals, only item 1 is marked selected; with no
                // match, none are marked.
                if (BelongHospitalListActivity.getHospitals(this.activity).get(i).name.equals(BelongHospitalListActivity.getSelectedHospitalName(this.activity))) {
                    hospitalItemModel.selected = true;
                }
                else {
                    hospitalItemModel.selected = false;
                }
                BelongHospitalListActivity.getHospitalItems(this.activity).add(hospitalItemModel);
            }
            // Both adapters are notified because the hospital list is drawn inside one row of the
            // index list.
            BelongHospitalListActivity.getHospitalAdapter(this.activity).notifyDataSetChanged();
            BelongHospitalListActivity.getIndexAdapter(this.activity).notifyDataSetChanged();
        }
    }
}
