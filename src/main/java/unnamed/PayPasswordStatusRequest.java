/*
 * Requests a doctor's payment password status by adding the doctor id to the base parameters, and
 * parses the reply into PayPasswordStatusResultBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.wallet.PayPasswordStatusResultBean;

import java.util.Map;

class PayPasswordStatusRequest extends GsonRequest<PayPasswordStatusResultBean> {
    PayPasswordStatusRequest(DoctorApi api, int method, String url, Class<PayPasswordStatusResultBean> clazz, Listener<PayPasswordStatusResultBean> listener, ErrorListener errorListener, String doctorId) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.doctorId = doctorId;
    }

    final String doctorId;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        // Uses the same doctorId key as SetPasswordRequest and CheckPayPasswordRequest.
        params.put("doctorId",doctorId);
        return params;
    }
}
