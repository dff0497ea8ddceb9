/*
 * Click handler that dismisses the current dialog first and then asks AddBroadcastActivity to send
 * the broadcast through its static triggerSend method.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.community.AddBroadcastActivity;

public class AddBroadcastSendClickListener implements View.OnClickListener {
    final AddBroadcastActivity activity;

    public AddBroadcastSendClickListener(AddBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        AddBroadcastActivity.triggerSend(activity);
    }
}
