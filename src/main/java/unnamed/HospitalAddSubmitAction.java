/*
 * Task step that asks ConfigApi for region data, handing over the add-hospital activity's own
 * response and error listeners, which receive the reply.
 */
package unnamed;

import com.solrono.doctor.ui.activity.user.BelongHospitalAddActivity;

public class HospitalAddSubmitAction implements TaskProcessor {
    final BelongHospitalAddActivity activity;

    public HospitalAddSubmitAction(final BelongHospitalAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public TaskPayload process(final TaskPayload taskPayload) {
        // The call only sends the request; the region reply reaches the activity through its
        // listeners, so this step has no result to return.
        ConfigApi.getInstance().getRegionInfo(this.activity, BelongHospitalAddActivity.getResponseListener(this.activity), BelongHospitalAddActivity.getErrorListener(this.activity));
        return null;
    }
}
