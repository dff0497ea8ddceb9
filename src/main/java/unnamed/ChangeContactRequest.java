/*
 * Sends a contact change request: the current login id and cellphone, the new cellphone or email,
 * a verification code and a tool type are added to the base parameters, and the reply is read as a
 * BaseBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.BaseBean;

import java.util.Map;

class ChangeContactRequest extends GsonRequest<BaseBean> {
    /**
     * All six values are strings placed under keys of the same name, so the caller's argument
     * order must match this constructor exactly; every key is put even when its value is null.
     */
    ChangeContactRequest(DoctorApi api, int method, String url, Class<BaseBean> clazz, Listener<BaseBean> listener, ErrorListener errorListener, String toolType, String loginId, String cellphone, String newCellphone, String newEmail, String verifyCode) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.toolType = toolType;
        this.loginId = loginId;
        this.cellphone = cellphone;
        this.newCellphone = newCellphone;
        this.newEmail = newEmail;
        this.verifyCode = verifyCode;
    }

    final String toolType;
    final String loginId;
    final String cellphone;
    final String newCellphone;
    final String newEmail;
    final String verifyCode;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        params.put("toolType",toolType);
        params.put("loginId",loginId);
        params.put("cellphone",cellphone);
        params.put("newCellphone",newCellphone);
        params.put("newEmail",newEmail);
        params.put("verifyCode",verifyCode);
        return params;
    }
}
