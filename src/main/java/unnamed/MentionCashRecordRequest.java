/*
 * Requests one page of the records parsed into MentionCashRecordResultBean for a doctor, adding
 * the doctor id, page size and current page to the base parameters.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.wallet.MentionCashRecordResultBean;

import java.util.Map;

class MentionCashRecordRequest extends GsonRequest<MentionCashRecordResultBean> {
    /**
     * Unlike AdvisoryPatientListRequest, pageSize comes before currentPage here; both are ints, so
     * swapping them compiles and sends the wrong page.
     */
    MentionCashRecordRequest(DoctorApi api, int method, String url, Class<MentionCashRecordResultBean> clazz, Listener<MentionCashRecordResultBean> listener, ErrorListener errorListener, String doctorId,int pageSize,int currentPage) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.doctorId = doctorId;
        this.pageSize = pageSize;
        this.currentPage = currentPage;
    }

    final String doctorId;
    final int pageSize;
    final int currentPage;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        params.put("doctorId",doctorId);
        params.put("pageSize",pageSize+"");
        params.put("currentPage",currentPage+"");
        return params;
    }
}
