/*
 * Error listener for requests whose failure needs no feedback: the VolleyError is dropped and no
 * toast or dialog change follows.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

//请求失败时不做处理
public class SilentErrorListener implements Response.ErrorListener {
    final BaseInfoActivity activity;

    public SilentErrorListener(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
