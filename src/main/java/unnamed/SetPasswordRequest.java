/*
 * Sets a doctor's password without an old one, sending the new value as pswd and again as
 * againPswd, and reads the reply as a BaseBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.BaseBean;

import java.util.Map;

class SetPasswordRequest extends GsonRequest<BaseBean> {
    SetPasswordRequest(DoctorApi api, int method, String url, Class<BaseBean> clazz, Listener<BaseBean> listener, ErrorListener errorListener, String doctorId,String password) {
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
        params.put("pswd",password);
        // Both keys take the same field, so the confirmation always equals the password.
        params.put("againPswd",password);
        return params;
    }
}
