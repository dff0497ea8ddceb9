/*
 * Handles a failed Volley request for the called-consultation list by hiding the loading dialog,
 * clearing the fragment's loading flag and ending the list's pull-to-refresh animation.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.fragment.ConsultationHasCallFrament;

public class ConsultationHasCallErrorListener implements ErrorListener {

    final ConsultationHasCallFrament fragment;

    public ConsultationHasCallErrorListener(ConsultationHasCallFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismissLoadingDialog();
        // The page counter steps back only when it is above 1, so a failed first-page load leaves
        // pageIndex at 1 rather than 0.
        if (fragment.pageIndex > 1) {
            fragment.pageIndex--;
        }
        fragment.loading = false;
        fragment.listView.onRefreshComplete();
    }
}
