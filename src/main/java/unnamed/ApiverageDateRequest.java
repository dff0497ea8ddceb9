/*
 * Carries a member id and a date as form fields of a request whose reply is parsed into a
 * PulsePressureReportDateBean for the listener.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.examreport.PulsePressureReportDateBean;

import java.util.Map;

class ApiverageDateRequest extends GsonRequest<PulsePressureReportDateBean> {
    final PulsePressureReportApi owner;
    final String memberId;
    final String date;

    ApiverageDateRequest(PulsePressureReportApi owner, int method, String url, Class<PulsePressureReportDateBean> cls, Response.Listener<PulsePressureReportDateBean> listener, Response.ErrorListener errorListener, String memberId, String date) {
        super(method, url, cls, listener, errorListener);
        this.owner = owner;
        this.memberId = memberId;
        this.date = date;
    }

    @Override
    protected Map<String, String> getParams() {
        // Adds to the superclass map rather than replacing it, so any parameters the base request
        // supplies are sent too.
        Map<String, String> map = super.getParams();
        // Both values are put as they are, with no formatting or validation of the date.
        map.put("memberId",memberId);
        map.put("date", date);
        return map;
    }
}
