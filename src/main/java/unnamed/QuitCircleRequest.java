/*
 * Carries a circle id and a second id, both sent as strings. CommunityRequests.quitCircle creates
 * it from its cId and id arguments, and the reply parses into StringResult.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class QuitCircleRequest extends GsonRequest<StringResult> {

    final CommunityRequests api;
    final String circleId;
    final String id;

    QuitCircleRequest(CommunityRequests api, int method, String url, Class cls, Response.Listener listener,
            Response.ErrorListener errorListener, String circleId, String id) {
        super(method, url, cls, listener, errorListener);
        this.api = api;
        this.circleId = circleId;
        this.id = id;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("circleId", circleId);
        // The second value goes under the plain key "id", separate from circleId.
        params.put("id", id);
        return params;
    }
}
