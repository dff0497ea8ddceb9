/*
 * Carries a member id and a group id as form fields of a request whose reply is parsed into a
 * PulsePressureReportBean for the listener.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.examreport.PulsePressureReportBean;

import java.util.Map;

class ApiverageResultRequest extends GsonRequest<PulsePressureReportBean> {
    final PulsePressureReportApi owner;
    final String memberId;
    final String groupId;

    ApiverageResultRequest(PulsePressureReportApi owner, int method, String url, Class<PulsePressureReportBean> cls, Response.Listener<PulsePressureReportBean> listener, Response.ErrorListener errorListener, String memberId, String groupId) {
        super(method, url, cls, listener, errorListener);
        this.owner = owner;
        this.memberId = memberId;
        this.groupId = groupId;
    }

    @Override
    protected Map<String, String> getParams() {
        // Adds to the superclass map rather than replacing it, so any parameters the base request
        // supplies are sent too.
        Map<String, String> map = super.getParams();
        // Both ids are strings and are put unchanged.
        map.put("memberId",memberId);
        map.put("groupId",groupId);
        return map;
    }
}
