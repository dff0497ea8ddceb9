/*
 * Click handler that dismisses the current dialog and then finishes AddBroadcastActivity, which
 * leaves the screen without sending anything.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.community.AddBroadcastActivity;

public class AddBroadcastCloseClickListener implements View.OnClickListener {
    final AddBroadcastActivity activity;

    public AddBroadcastCloseClickListener(AddBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        activity.finish();
    }
}
