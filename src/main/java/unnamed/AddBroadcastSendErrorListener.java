/*
 * Handles a failed broadcast send request by showing a fixed network-failure toast and finishing
 * AddBroadcastActivity, so a send error always closes the screen.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.community.AddBroadcastActivity;

public class AddBroadcastSendErrorListener implements ErrorListener {

    final AddBroadcastActivity activity;

    public AddBroadcastSendErrorListener(AddBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShortToast(activity, "广播发送失败，请检查当前网络");
        activity.finish();
    }
}
