/*
 * Volley success callback for the article details request that ignores the result code and always
 * sends code 2002 to the activity's handler.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.community.ArticalDetailsActivity;

public class ArticalDetailsSuccessListener implements Response.Listener<StringResult> {
    final ArticalDetailsActivity activity;

    public ArticalDetailsSuccessListener(ArticalDetailsActivity articalDetailsActivity) {
        activity = articalDetailsActivity;
    }

    @Override
    public void onResponse(StringResult response) {
        handleResult(response);
    }

    /**
     * The result must be non-null because its code is read first, yet code 2000 and every other
     * code end in the same 2002 message.
     */
    public void handleResult(StringResult result) {
        if (2000 == result.code) {

        }
        // 2002: 关闭进度框
        ArticalDetailsActivity.getHandler(activity).sendEmptyMessage(2002);
    }
}
