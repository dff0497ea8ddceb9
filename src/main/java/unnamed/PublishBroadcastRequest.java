/*
 * Publishes a broadcast to a circle. CommunityRequests.publishBroadcast passes circle id, content
 * and creator id, getParams adds them to the parent's map under matching keys, and the reply is
 * parsed as StringResult.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class PublishBroadcastRequest extends GsonRequest<StringResult> {
    final CommunityRequests api;
    final String circleId;
    final String broadcastContent;
    final String creatorId;

    PublishBroadcastRequest(CommunityRequests api, int method, String url, Class cls,
            Response.Listener listener, Response.ErrorListener errorListener, String circleId,
            String broadcastContent, String creatorId) {
        super(method, url, cls, listener, errorListener);
        this.api = api;
        this.circleId = circleId;
        this.broadcastContent = broadcastContent;
        this.creatorId = creatorId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("circleId", circleId);
        // broadcastContent is sent as the raw string given, with no trimming or length check here.
        params.put("broadcastContent", broadcastContent);
        params.put("creatorId", creatorId);
        return params;
    }
}
