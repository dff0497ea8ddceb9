/*
 * Pairs one hospital record with a flag that says whether it is the currently chosen hospital;
 * HospitalListResponseListener builds these and HospitalListAdapter draws them.
 */
package unnamed;

import com.solrono.doctor.bean.HospitalInfoResult;
import com.solrono.doctor.ui.activity.user.BelongHospitalListActivity;

public class HospitalItemModel {
    final BelongHospitalListActivity activity;
    public HospitalInfoResult.HospitalInfo hospital;
    /**
     * Set to true when the hospital's name equals the activity's selected hospital name.
     */
    public boolean selected;

    HospitalItemModel(final BelongHospitalListActivity activity) {
        this.activity = activity;
    }
}
