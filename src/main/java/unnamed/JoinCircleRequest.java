/*
 * Sends a circle id and a doctor id as two string parameters. CommunityRequests.requestJoinCircle
 * creates it, and the reply is parsed as StringResult.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class JoinCircleRequest extends GsonRequest<StringResult> {

    final CommunityRequests api;
    final String circleId;
    final String doctorId;

    JoinCircleRequest(CommunityRequests api, int method, String url, Class cls, Response.Listener listener,
            Response.ErrorListener errorListener, String circleId, String doctorId) {
        super(method, url, cls, listener, errorListener);
        this.api = api;
        this.circleId = circleId;
        this.doctorId = doctorId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("circleId", circleId);
        // Both values go in after the parent's entries and replace any same-named keys there.
        params.put("doctorId", doctorId);
        return params;
    }

}
