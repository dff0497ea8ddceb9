/*
 * Sends a single message string. CommunityRequests.sendMessage builds it, getParams adds the one
 * value to the parent's map, and GsonRequest parses the reply as StringResult.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class SendMessageRequest extends GsonRequest<StringResult> {

    final CommunityRequests api;
    final String message;

    SendMessageRequest(CommunityRequests api, int method, String url, Class cls, Response.Listener listener,
            Response.ErrorListener errorListener, String message) {
        super(method, url, cls, listener, errorListener);
        this.api = api;
        this.message = message;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("message", message);
        return params;
    }
}
