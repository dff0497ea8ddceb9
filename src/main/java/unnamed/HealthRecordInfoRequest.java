package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoResultBean;

import java.util.Map;

/**
 * Carries a user id, paging values and detection filters as form fields of a request whose reply
 * is parsed into a HealthRecordInfoResultBean. It is built by HealthReportApi.getHealthRecordInfo.
 */
class HealthRecordInfoRequest extends GsonRequest<HealthRecordInfoResultBean> {
    final HealthReportApi owner;
    final String userId;
    final int currentPage;
    final int pageSize;
    final String detectType;
    final String detectAt;

    /**
     * Argument order matters: userId, currentPage, pageSize, detectType, detectAt. The caller
     * matches by position.
     */
    HealthRecordInfoRequest(HealthReportApi owner, int method, String url, Class<HealthRecordInfoResultBean> cls, Response.Listener<HealthRecordInfoResultBean> listener, Response.ErrorListener errorListener, String userId, int currentPage, int pageSize, String detectType, String detectAt) {
        super(method, url, cls, listener, errorListener);
        this.owner = owner;
        this.userId = userId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.detectType = detectType;
        this.detectAt = detectAt;
    }

    @Override
    protected Map<String, String> getParams() {
        // Adds to the superclass map rather than replacing it, so any base parameters are sent
        // too.
        Map<String, String> map = super.getParams();
        map.put("userId",userId);
        // Ints become text by concatenation: page 2 with size 20 is sent as "2" and "20".
        map.put("currentPage",currentPage+"");
        map.put("pageSize",pageSize+"");
        // The detection strings go in unchanged.
        map.put("detectType",detectType);
        map.put("detectAt",detectAt);
        return map;
    }
}
