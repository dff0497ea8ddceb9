/*
 * Handles a failed request for the not-yet-called consultation list by hiding the loading dialog,
 * clearing the loading flag and completing the refresh animation.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.fragment.ConsultationNotCallFrament;

public class ConsultationNotCallErrorListener implements ErrorListener {

    final ConsultationNotCallFrament fragment;

    public ConsultationNotCallErrorListener(ConsultationNotCallFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismissLoadingDialog();
        // Only pages above 1 are rolled back, so pageIndex never drops below 1 on a failed first
        // load.
        if (fragment.pageIndex > 1) {
            fragment.pageIndex--;
        }
        fragment.loading = false;
        ConsultationNotCallFrament.getListView(fragment).onRefreshComplete();
    }
}
