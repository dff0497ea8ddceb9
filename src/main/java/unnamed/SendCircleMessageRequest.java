/*
 * Posts a message in a circle's doctor–user conversation. CommunityRequests.sendCircleMessage
 * supplies message, circleId, doctorId and userId, getParams copies them into the parent's map
 * under the same names, and the reply is parsed as StringResult.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class SendCircleMessageRequest extends GsonRequest<StringResult> {

    final CommunityRequests api;
    final String message;
    final String circleId;
    final String doctorId;
    final String userId;

    SendCircleMessageRequest(CommunityRequests api, int method, String url, Class cls, Response.Listener listener,
            Response.ErrorListener errorListener, String message, String circleId, String doctorId, String userId) {
        super(method, url, cls, listener, errorListener);
        this.api = api;
        this.message = message;
        this.circleId = circleId;
        this.doctorId = doctorId;
        this.userId = userId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        // The message text goes in as given; any encoding for transport is left to the request
        // machinery.
        params.put("message", message);
        params.put("circleId", circleId);
        params.put("doctorId", doctorId);
        params.put("userId", userId);
        return params;
    }
}
