package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.GraphDataResult;

import java.util.Map;

/**
 * Carries a member id, an item id and paging values as form fields of a request whose reply is
 * parsed into a GraphDataResult.
 */
class GraphDataRequest extends GsonRequest<GraphDataResult> {
    final HealthReportApi owner;
    final String memberId;
    final int itemId;
    final int currentPage;
    final int pageSize;

    /**
     * HealthReportApi.getReportByTime passes its id argument here as memberId.
     */
    GraphDataRequest(HealthReportApi owner, int method, String url, Class<GraphDataResult> cls, Response.Listener<GraphDataResult> listener, Response.ErrorListener errorListener, String memberId, int itemId, int currentPage, int pageSize) {
        super(method, url, cls, listener, errorListener);
        this.owner = owner;
        this.memberId = memberId;
        this.itemId = itemId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    @Override
    protected Map<String, String> getParams() {
        // Adds to the superclass map rather than replacing it, so any base parameters are sent
        // too.
        Map<String, String> map = super.getParams();
        map.put("memberId",memberId);
        // The ints become decimal text by concatenation, so itemId 12 is sent as "12", and
        // likewise for the paging fields.
        map.put("itemId",""+itemId);
        map.put("currentPage",""+currentPage);
        map.put("pageSize",""+pageSize);
        return map;
    }
}
