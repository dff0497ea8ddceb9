/*
 * Requests one page of a doctor's advisory patient list, sending the doctor id and paging values
 * as parameters and parsing the reply into AdvisoryPatientListResultBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.consultation.AdvisoryPatientListResultBean;

import java.util.Map;

class AdvisoryPatientListRequest extends GsonRequest<AdvisoryPatientListResultBean> {
    AdvisoryPatientListRequest(DoctorApi api, int method, String url, Class<AdvisoryPatientListResultBean> clazz, Listener<AdvisoryPatientListResultBean> listener, ErrorListener errorListener,String doctorId,int currentPage,int pageSize) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.doctorId = doctorId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    final String doctorId;
    final int currentPage;
    final int pageSize;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        params.put("doctorId",doctorId);
        // Ints are sent as decimal strings, e.g. currentPage 3 and pageSize 20 become "3" and
        // "20"; the constructor takes currentPage before pageSize.
        params.put("currentPage",currentPage+"");
        params.put("pageSize",pageSize+"");
        return params;
    }
}
