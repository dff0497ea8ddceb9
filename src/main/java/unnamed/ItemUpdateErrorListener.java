/*
 * On any Volley error for BaseInfoItemUpdateActivity, shows the short connecting_fail_retry toast
 * and changes nothing else.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.BaseInfoItemUpdateActivity;

public class ItemUpdateErrorListener implements Response.ErrorListener
{
    final BaseInfoItemUpdateActivity activity;

    public ItemUpdateErrorListener(BaseInfoItemUpdateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
    }
}
