/*
 * Volley error callback for a refresh. It still runs runInitChatView so the chat view gets set up,
 * then closes the progress dialog and shows the refresh-failed toast.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.community.IMActivity;

public class IMRefreshErrorListener implements Response.ErrorListener {
    final IMActivity activity;

    public IMRefreshErrorListener(IMActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        IMActivity.runInitChatView(activity);
        DialogUtil.dismissProgressDialog();
        ToastUtil.showShortToast(
                activity,
                activity.getString(R.string.refresh_fail));
    }
}
