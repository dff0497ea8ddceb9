package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.community.ArticalDetailsActivity;

/**
 * Error callback for the article details request: hides the loading dialog and shows the retry toast.
 */
public class ArticalDetailsErrorListener implements Response.ErrorListener {
    final ArticalDetailsActivity activity;

    public ArticalDetailsErrorListener(ArticalDetailsActivity articalDetailsActivity) {
        activity = articalDetailsActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ArticalDetailsActivity.getHandler(activity).sendEmptyMessage(2002);
        ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
    }
}
