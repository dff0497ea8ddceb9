/*
 * Volley request that sends an id, a password and an isSecret flag and parses the reply into
 * StringResult; the flag decides whether the password is passed through EncryptUtils.encrypt
 * first.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.encrypt.EncryptUtils;

import java.util.Map;

class PasswordUpdateRequest extends GsonRequest<StringResult> {

    final DoctorApi owner;
    final String id;
    final boolean isSecret;
    final String password;
    PasswordUpdateRequest(DoctorApi owner, int method, String url, Class<StringResult> responseClazz,
                          Listener<StringResult> listener, ErrorListener errorListener,
                          String id, boolean isSecret, String password) {
        super(method, url, responseClazz, listener, errorListener);
        this.owner = owner;
        this.id = id;
        this.isSecret = isSecret;
        this.password = password;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("id", id);
        // Encryption happens here, at send time, not in the constructor, so the field holds the
        // password as given; isSecret is also sent as the text "true" or "false" by the string
        // concatenation below.
        if (isSecret) {
            params.put("password", EncryptUtils.encrypt(password));
        } else {
            params.put("password", password);
        }
        params.put("isSecret", "" + isSecret);
        return params;
    }
}
