/*
 * Sends a password change for a doctor, putting the old password under oldPswd and the new one
 * under pswd, with the reply parsed into a BaseBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.BaseBean;

import java.util.Map;

class ChangePasswordRequest extends GsonRequest<BaseBean> {
    ChangePasswordRequest(DoctorApi api, int method, String url, Class<BaseBean> clazz, Listener<BaseBean> listener, ErrorListener errorListener, String doctorId,String oldPassword,String password) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.doctorId = doctorId;
        this.oldPassword = oldPassword;
        this.password = password;
    }

    final String doctorId;
    final String password;
    final String oldPassword;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        params.put("doctorId",doctorId);
        params.put("oldPswd",oldPassword);
        params.put("pswd",password);
        // The new password is sent a second time as the confirmation value, so the two always
        // match.
        params.put("againPswd",password);
        return params;
    }
}
