/*
 * Requests a verification code: cellphone, operate type, send type, login id, new cellphone and
 * new email are added to the base parameters, and the reply is parsed into ValidateBeanResult.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.ValidateBeanResult;

import java.util.Map;

class ValidateCodeRequest extends GsonRequest<ValidateBeanResult> {
    /**
     * All six trailing arguments are strings, in the order cellphone, operateType, sendType,
     * loginId, newCellphone, newEmail; a caller that uses only some of them still gets every key
     * put, with null for the unused ones.
     */
    ValidateCodeRequest(DoctorApi api, int method, String url, Class<ValidateBeanResult> clazz, Listener<ValidateBeanResult> listener, ErrorListener errorListener,String cellphone,String operateType,String sendType,String loginId,String newCellphone,String newEmail) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.cellphone = cellphone;
        this.operateType = operateType;
        this.sendType = sendType;

        this.loginId = loginId;
        this.newCellphone = newCellphone;
        this.newEmail = newEmail;
    }

    final String cellphone;
    final String operateType;
    final String sendType;
    final String loginId;
    final String newCellphone;
    final String newEmail;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        params.put("cellphone",cellphone);
        params.put("operateType",operateType);
        params.put("sendType",sendType);
        params.put("loginId",loginId);
        params.put("newCellphone",newCellphone);
        params.put("newEmail",newEmail);
        return params;
    }
}
