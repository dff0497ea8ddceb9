package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.community.ArticalDetailsActivity;

/**
 * Error callback for the article details request; errors are received here and no action is taken.
 */
public class ArticalDetailsErrorListener implements Response.ErrorListener {
    final ArticalDetailsActivity activity;

    public ArticalDetailsErrorListener(ArticalDetailsActivity articalDetailsActivity) {
        activity = articalDetailsActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
