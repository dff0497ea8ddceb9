/*
 * Builds a login request carrying the user name, the password, the isSecret flag and the stored
 * push token, and parses the reply into AccountLoginResult.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.login.AccountLoginResult;
import com.solrono.encrypt.EncryptUtils;

import java.util.Map;

class LoginRequest extends GsonRequest<AccountLoginResult> {
    LoginRequest(DoctorApi api, int method, String url, Class<AccountLoginResult> clazz, Listener<AccountLoginResult> listener, ErrorListener errorListener, String userName,boolean isSecret,String password) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.userName = userName;
        this.isSecret = isSecret;
        this.password = password;
    }

    final String userName;
    final boolean isSecret;
    final String password;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        params.put("userName",userName);
        // When isSecret is true the password goes through EncryptUtils.encrypt first, otherwise it
        // is sent as given; the flag itself is then sent as "true" or "false".
        if(isSecret){
            params.put("password",EncryptUtils.encrypt(password));
        }else{
            params.put("password",password);
        }
        params.put("isSecret",isSecret+"");
        // The token is fetched from AppPreferences each time parameters are built, not stored at
        // construction.
        params.put("token", AppPreferences.getBaiduPushToken());

        Logger.verbose("TAG","SharedPreferencesManager.getPushBindTokenValue()="+AppPreferences.getBaiduPushToken());
        return params;
    }
}
