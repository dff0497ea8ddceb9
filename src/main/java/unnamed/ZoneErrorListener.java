package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.servicebag.EditZoneActivity;

/**
 * A network error posts 2002 to hide the loading dialog and shows the retry toast.
 */
public class ZoneErrorListener implements Response.ErrorListener {

    final EditZoneActivity activity;

    public ZoneErrorListener(EditZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        EditZoneActivity.getHandler(this.activity).sendEmptyMessage(2002);
        ToastUtil.showShortToast(this.activity, R.string.connecting_fail_retry);
    }

}
