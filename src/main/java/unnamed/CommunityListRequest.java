/*
 * Pages through a doctor's circle list. CommunityRequests.requestCommunityList passes doctorId and
 * paging values, getParams converts them to strings in the parent's map, and GsonRequest parses
 * the reply as CommunityListViewBean.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.community.CommunityListViewBean;

import java.util.Map;

class CommunityListRequest extends GsonRequest<CommunityListViewBean> {

    final CommunityRequests api;
    final String doctorId;
    final int currentPage;
    final int pageSize;

    CommunityListRequest(CommunityRequests api, int method, String url, Class cls, Response.Listener listener,
            Response.ErrorListener errorListener, String doctorId, int currentPage, int pageSize) {
        super(method, url, cls, listener, errorListener);
        this.api = api;
        this.doctorId = doctorId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("doctorId", doctorId);
        // String concatenation turns the page number into its decimal form, so page 4 is sent as
        // "4". No lower or upper bound is applied.
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize + "");
        return params;
    }
}
