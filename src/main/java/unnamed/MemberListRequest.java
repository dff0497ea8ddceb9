/*
 * Lists one page of a circle's members without a doctor id. CommunityRequests.requestMemberList
 * fills circleId and paging, and GsonRequest parses the reply into CommunityMemberListBean.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.community.CommunityMemberListBean;

import java.util.Map;

class MemberListRequest extends GsonRequest<CommunityMemberListBean> {

    final CommunityRequests api;
    final String circleId;
    final int currentPage;
    final int pageSize;

    MemberListRequest(CommunityRequests api, int method, String url, Class cls, Response.Listener listener,
            Response.ErrorListener errorListener, String circleId, int currentPage, int pageSize) {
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
        // Paging ints are turned into text by concatenation, e.g. currentPage 1 and pageSize 50
        // send "1" and "50".
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize + "");
        return params;
    }
}
