/*
 * Volley error callback for the cancel request. It hides the loading indicator and shows a long
 * failure toast on the adapter's activity, and the list stays as it was.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CancelErrorListener implements Response.ErrorListener {
    final ConsultationListAdapter adapter;

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismissLoading();
        Toast.makeText(adapter.activity, "取消失败！", Toast.LENGTH_LONG)
                .show();
    }

    CancelErrorListener(ConsultationListAdapter adapter) {
        this.adapter = adapter;
    }
}
