/*
 * Click listener that finishes BaseInfoItemUpdateActivity directly, with no submitUpdate call and
 * no DialogUtil dismissal.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.user.BaseInfoItemUpdateActivity;

//结束{@link BaseInfoItemUpdateActivity}
public class ItemUpdateFinishClickListener implements View.OnClickListener {
    final BaseInfoItemUpdateActivity activity;

    public ItemUpdateFinishClickListener(BaseInfoItemUpdateActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
