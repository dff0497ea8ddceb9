/*
 * Changes a password by id, sending the old and new passwords and the isSecret flag, and reads the
 * reply as a BaseBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.BaseBean;
import com.solrono.encrypt.EncryptUtils;

import java.util.Map;

class UpdatePasswordRequest extends GsonRequest<BaseBean> {
    UpdatePasswordRequest(DoctorApi api, int method, String url, Class<BaseBean> clazz, Listener<BaseBean> listener, ErrorListener errorListener,String id,boolean isSecret,String newPassword,String oldPassword) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.id = id;
        this.isSecret = isSecret;
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
    }

    final String id;
    final boolean isSecret;
    final String newPassword;
    final String oldPassword;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        params.put("id",id);
        // With isSecret true both passwords pass through EncryptUtils.encrypt, and with false both
        // are sent as given, so the two values are always in the same form.
        if(isSecret){
            params.put("newPassword", EncryptUtils.encrypt(newPassword));
            params.put("oldPassword",EncryptUtils.encrypt(oldPassword));
        }else{
            params.put("newPassword",newPassword);
            params.put("oldPassword",oldPassword);
        }
        // Sent as "true" or "false" through string concatenation.
        params.put("isSecret",isSecret+"");
        return params;
    }
}
