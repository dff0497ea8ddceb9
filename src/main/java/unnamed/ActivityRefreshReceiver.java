/*
 * Broadcast receiver that redraws the top layout of the BaseInfoActivity it was built with each
 * time a broadcast arrives; the context and intent are not read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

public class ActivityRefreshReceiver extends BroadcastReceiver {
    final BaseInfoActivity activity;

    public ActivityRefreshReceiver(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshTopLayout();
    }
}
