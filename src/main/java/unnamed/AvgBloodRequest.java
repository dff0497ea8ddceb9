package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.examreport.BloodPressureReportBean;

import java.util.Map;

/**
 * Carries a member id, year, week of year and average type as form fields of a request whose reply
 * is parsed into a BloodPressureReportBean.
 */
class AvgBloodRequest extends GsonRequest<BloodPressureReportBean> {
    final PulsePressureReportApi owner;
    final String memberId;
    final String year;
    final String weekOfYear;
    /**
     * Stored last here, although PulsePressureReportApi.getAvgBlood takes it as its first
     * argument.
     */
    final String avgType;

    AvgBloodRequest(PulsePressureReportApi owner, int method, String url, Class<BloodPressureReportBean> cls, Response.Listener<BloodPressureReportBean> listener, Response.ErrorListener errorListener, String memberId, String year, String weekOfYear, String avgType) {
        super(method, url, cls, listener, errorListener);
        this.owner = owner;
        this.memberId = memberId;
        this.year = year;
        this.weekOfYear = weekOfYear;
        this.avgType = avgType;
    }

    @Override
    protected Map<String, String> getParams() {
        // Adds to the superclass map rather than replacing it, so any base parameters are sent as
        // well.
        Map<String, String> map = super.getParams();
        map.put("memberId",memberId);
        // Year and week are already strings, so they are put without conversion.
        map.put("year",year);
        map.put("weekOfYear",weekOfYear);
        map.put("avgType",avgType);
        return map;
    }
}
