/*
 * Asks for a single circle's detail by circle id. CommunityRequests.requestCommunityDetail creates
 * it, and GsonRequest parses the reply as CommunityDetailBean.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.community.CommunityDetailBean;

import java.util.Map;

class CircleDetailRequest extends GsonRequest<CommunityDetailBean> {

    final CommunityRequests api;
    final String circleId;

    CircleDetailRequest(CommunityRequests api, int method, String url, Class cls, Response.Listener listener,
            Response.ErrorListener errorListener, String circleId) {
        super(method, url, cls, listener, errorListener);
        this.api = api;
        this.circleId = circleId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        // circleId is the only entry this class adds, and it overwrites any same-named key the
        // parent's map has.
        params.put("circleId", circleId);
        return params;
    }

}
