/*
 * Queries one page of a circle's broadcasts. CommunityRequests.requestBroadcastList fills in
 * circleId, currentPage and pageSize, getParams adds them to the parent's parameter map, and
 * GsonRequest parses the reply into CommunityBroadcastListBean.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.community.CommunityBroadcastListBean;

import java.util.Map;

class BroadcastListRequest extends GsonRequest<CommunityBroadcastListBean> {
    final CommunityRequests api;
    final String circleId;
    final int currentPage;
    final int pageSize;

    BroadcastListRequest(CommunityRequests api, int method, String url, Class cls,
            Response.Listener listener, Response.ErrorListener errorListener, String circleId,
            int currentPage, int pageSize) {
        super(method, url, cls, listener, errorListener);
        this.api = api;
        this.circleId = circleId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;

    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("circleId", circleId);
        // Concatenating with "" gives the plain decimal form, so page 1 with size 10 sends "1" and
        // "10". Paging arithmetic is left to the caller.
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize + "");
        return params;
    }
}
