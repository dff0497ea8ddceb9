/*
 * Handler that maps member list codes to actions: 2000 runs MemberListActivity.queryMembers for
 * the held activity, 2001 shows the progress dialog and 2002 dismisses it. Every other code is
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.community.MemberListActivity;

// 更新UI
public class MemberListHandler extends Handler {
    final MemberListActivity activity;

    public MemberListHandler(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2000:
                // Queries with whatever listState and currentPage the activity holds at the
                // moment.
                MemberListActivity.queryMembers(activity);
                break;
            case 2001:
                DialogUtil.showProgressDialog(activity);
                break;
            case 2002:
                DialogUtil.dismissProgressDialog();
                break;
            default:
                break;
        }
    }
}
