package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

/**
 * Saves edited circle settings. CommunityRequests.updateCircle fills circleId, headUrl, circleName
 * and description from its id, heardUrl, circleName and content arguments, getParams sends them
 * under these field names, and the reply is parsed as StringResult.
 */
class UpdateCircleRequest extends GsonRequest<StringResult> {

    final CommunityRequests api;
    final String circleId;
    final String headUrl;
    final String circleName;
    final String description;

    UpdateCircleRequest(CommunityRequests api, int method, String url, Class cls, Response.Listener listener,
            Response.ErrorListener errorListener, String circleId, String headUrl, String circleName,
            String description) {
        super(method, url, cls, listener, errorListener);
        this.api = api;
        this.circleId = circleId;
        this.headUrl = headUrl;
        this.circleName = circleName;
        this.description = description;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("circleId", circleId);
        // The key is "headUrl" even though the caller's argument is named heardUrl; the value
        // passes through unchanged.
        params.put("headUrl", headUrl);
        params.put("circleName", circleName);
        // The caller's content argument is what goes out under "description".
        params.put("description", description);
        return params;
    }
}
