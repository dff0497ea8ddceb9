/*
 * Failure path for the single service bag requests. It sits beside the success listeners so that a
 * failed request also clears the loading dialog.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.servicebag.EditSingleServiceBagActivity;

/**
 * A network error posts 2002 to hide the loading dialog and shows the retry toast.
 */
public class SingleServiceBagErrorListener implements Response.ErrorListener {

    final EditSingleServiceBagActivity activity;

    public SingleServiceBagErrorListener(EditSingleServiceBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The VolleyError is never read, so every failure gets the same toast whatever its cause.
        EditSingleServiceBagActivity.getHandler(this.activity).sendEmptyMessage(2002);
        ToastUtil.showShortToast(this.activity, R.string.connecting_fail_retry);
    }

}
