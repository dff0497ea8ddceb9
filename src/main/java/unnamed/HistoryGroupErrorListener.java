/*
 * Handles a failed month-group report request by showing a retry toast on the owning
 * HistoryListActivity and dismissing the progress dialog. The group's children are left as they
 * were.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;

class HistoryGroupErrorListener implements Response.ErrorListener {

    final HistoryListGroupClickListener owner;

    HistoryGroupErrorListener(HistoryListGroupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(owner.activity, R.string.connecting_fail_retry, Toast.LENGTH_LONG).show();
        DialogUtil.dismiss();
    }

}
