package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.MemberReportByDateListResult;

import java.util.Map;

/**
 * Carries a member id, year, month, paging values and a temporary flag as form fields of a request
 * whose reply is parsed into a MemberReportByDateListResult. It is built by
 * HealthReportApi.getReportListByDate.
 */
class MemberReportByDateRequest extends GsonRequest<MemberReportByDateListResult> {
    final HealthReportApi owner;
    final String memberId;
    final int year;
    final int month;
    final int currentPage;
    final int pagerSize;
    final String isTemporary;

    MemberReportByDateRequest(HealthReportApi owner, int method, String url, Class<MemberReportByDateListResult> cls, Response.Listener<MemberReportByDateListResult> listener, Response.ErrorListener errorListener, String memberId, int year, int month, int currentPage, int pagerSize, String isTemporary) {
        super(method, url, cls, listener, errorListener);
        this.owner = owner;
        this.memberId = memberId;
        this.year = year;
        this.month = month;
        this.currentPage = currentPage;
        this.pagerSize = pagerSize;
        this.isTemporary = isTemporary;
    }

    @Override
    protected Map<String, String> getParams() {
        // Adds to the superclass map rather than replacing it, so any base parameters are sent
        // too.
        Map<String, String> map = super.getParams();
        map.put("memberId",memberId);
        // Ints become decimal text by concatenation, so month 7 is sent as "7".
        map.put("year",""+year);
        map.put("month",""+month);
        map.put("currentPage",""+currentPage);
        // The key is spelled "pagerSize" here, whereas GraphDataRequest and
        // HealthRecordInfoRequest use "pageSize".
        map.put("pagerSize",""+pagerSize);
        // Concatenating a String means a null isTemporary is sent as the text "null" rather than
        // being left out.
        map.put("isTemporary",""+isTemporary);
        return map;
    }
}
