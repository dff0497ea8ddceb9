/*
 * Broadcast receiver bound to one IndexActivity; every intent it gets, whatever its action or
 * extras, refreshes the audit icon and then opens the check result.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrono.doctor.ui.activity.IndexActivity;

public class IndexReceiver extends BroadcastReceiver {
    final IndexActivity indexActivity;

    public IndexReceiver(IndexActivity activity) {
        indexActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IndexActivity.refreshAuditIcon(indexActivity);
        IndexActivity.openCheckResult(indexActivity);
    }
}
