/*
 * Volley error callback for member queries. It closes the dialog and sends 1000 after a failed
 * refresh or 1001 after a failed load-more. For load-more it also undoes the page increment.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.community.MemberListActivity;

public class MemberListErrorListener implements Response.ErrorListener {
    final MemberListActivity activity;

    public MemberListErrorListener(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismissProgressDialog();
        Message msg = Message.obtain();
        msg.what = activity.listState == 0
                ? 1000
                : 1001;
        // obj is true only for load-more, so a failed load-more still reports that a next page
        // exists.
        msg.obj = activity.listState != 0;
        activity.handler.sendMessage(msg);
        if (activity.listState != 0)
            activity.currentPage--;
    }
}
