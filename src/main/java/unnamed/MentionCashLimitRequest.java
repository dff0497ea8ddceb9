/*
 * Requests the data parsed into MentionCahLimitAndAccountResultBean for one doctor, adding only
 * the doctor id to the base parameters.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.wallet.MentionCahLimitAndAccountResultBean;

import java.util.Map;

class MentionCashLimitRequest extends GsonRequest<MentionCahLimitAndAccountResultBean> {
    MentionCashLimitRequest(DoctorApi api, int method, String url, Class<MentionCahLimitAndAccountResultBean> clazz, Listener<MentionCahLimitAndAccountResultBean> listener, ErrorListener errorListener, String doctorId) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.doctorId = doctorId;
    }

    final String doctorId;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        // Only the id given to the constructor is sent; no paging or other filter is added here.
        params.put("doctorId",doctorId);
        return params;
    }
}
