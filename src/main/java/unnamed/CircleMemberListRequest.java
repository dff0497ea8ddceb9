/*
 * Fetches a page of circle members for a given doctor. CommunityRequests.requestCircleMembers sets
 * circle id, doctor id and paging, getParams writes the four values into the parent's map, and
 * GsonRequest parses the reply into CommunityMemberListBean.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.community.CommunityMemberListBean;

import java.util.Map;

class CircleMemberListRequest extends GsonRequest<CommunityMemberListBean> {

    final CommunityRequests api;
    final String circleId;
    final String doctorId;
    final int currentPage;
    final int pageSize;

    CircleMemberListRequest(CommunityRequests api, int method, String url, Class cls, Response.Listener listener,
            Response.ErrorListener errorListener, String circleId, String doctorId, int currentPage, int pageSize) {
        super(method, url, cls, listener, errorListener);
        this.api = api;
        this.circleId = circleId;
        this.doctorId = doctorId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("circleId", circleId);
        // doctorId is the field that sets this request apart from MemberListRequest, which sends
        // only circle and paging values.
        params.put("doctorId", doctorId);
        // Paging ints become text, e.g. currentPage 2 with pageSize 15 sends "2" and "15".
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize + "");
        return params;
    }
}
