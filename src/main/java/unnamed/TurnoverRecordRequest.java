/*
 * Requests one page of records parsed into TurnoverRecordResultBean for a doctor, filtered by a
 * status string, adding the doctor id, status, page size and current page to the base parameters.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.wallet.TurnoverRecordResultBean;

import java.util.Map;

class TurnoverRecordRequest extends GsonRequest<TurnoverRecordResultBean> {
    TurnoverRecordRequest(DoctorApi api, int method, String url, Class<TurnoverRecordResultBean> clazz, Listener<TurnoverRecordResultBean> listener, ErrorListener errorListener, String doctorId,String status,int pageSize,int currentPage) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.doctorId = doctorId;
        this.status = status;
        this.pageSize = pageSize;
        this.currentPage = currentPage;
    }

    final String doctorId;
    final String status;
    final int pageSize;
    final int currentPage;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        params.put("doctorId",doctorId);
        params.put("status",status);
        // Page values go out as decimal text, e.g. pageSize 10 and currentPage 1 become "10" and
        // "1"; status is sent as given.
        params.put("pageSize",pageSize+"");
        params.put("currentPage",currentPage+"");
        return params;
    }
}
