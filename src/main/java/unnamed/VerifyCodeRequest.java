/*
 * Volley request that submits a login id, cellphone, operation type and verification code as form
 * parameters and parses the reply into StringResult.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class VerifyCodeRequest extends GsonRequest<StringResult> {

    final DoctorApi owner;
    final String loginId;
    final String cellphone;
    final String operateType;
    final String verifyCode;
    VerifyCodeRequest(DoctorApi owner, int method, String url, Class<StringResult> responseClazz,
                      Listener<StringResult> listener, ErrorListener errorListener,
                      String loginId, String cellphone, String operateType, String verifyCode) {
        super(method, url, responseClazz, listener, errorListener);
        this.owner = owner;
        this.loginId = loginId;
        this.cellphone = cellphone;
        this.operateType = operateType;
        this.verifyCode = verifyCode;
    }

    @Override
    protected Map<String, String> getParams() {
        // All four values are sent exactly as the caller passed them, with no trimming or checks;
        // the constructor takes them as four Strings in a row (loginId, cellphone, operateType,
        // verifyCode), so the caller must keep that order.
        Map<String, String> params = super.getParams();
        params.put("loginId", loginId);
        params.put("cellphone", cellphone);
        params.put("operateType", operateType);
        params.put("verifyCode", verifyCode);
        return params;
    }
}
