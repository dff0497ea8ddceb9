package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;

class ServiceBagErrorListener implements Response.ErrorListener {
    final ServiceBagMainAdapter adapter;

    ServiceBagErrorListener(ServiceBagMainAdapter arg) {
        super();
        this.adapter = arg;
    }

    /**
     * Receives Volley errors for both the status and the delete requests. It shows the retry
     * toast and dismisses the progress, as a refused answer does.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShortToast(this.adapter.activity, R.string.connecting_fail_retry);
        DialogUtil.dismissProgress();
    }
}
