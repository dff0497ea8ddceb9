/*
 * Sends a doctor id and a password under the pswd key to check a payment password, and parses the
 * reply into CheckPwdBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.CheckPwdBean;

import java.util.Map;

class CheckPayPasswordRequest extends GsonRequest<CheckPwdBean> {
    CheckPayPasswordRequest(DoctorApi api, int method, String url, Class<CheckPwdBean> clazz, Listener<CheckPwdBean> listener, ErrorListener errorListener, String doctorId, String password) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.doctorId = doctorId;
        this.password = password;
    }

    final String doctorId;
    final String password;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        params.put("doctorId",doctorId);
        // Only pswd is sent, with no againPswd copy as in ChangePasswordRequest.
        params.put("pswd",password);
        return params;
    }
}
