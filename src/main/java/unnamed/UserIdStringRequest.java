/*
 * Volley request that sends a user id together with the push token from AppPreferences and parses
 * the reply into StringResult.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class UserIdStringRequest extends GsonRequest<StringResult> {

    final DoctorApi owner;
    final String userId;
    UserIdStringRequest(DoctorApi owner, int method, String url, Class<StringResult> responseClazz,
                        Listener<StringResult> listener, ErrorListener errorListener, String userId) {
        super(method, url, responseClazz, listener, errorListener);
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        // The token is fetched each time the parameters are built, so it reflects whatever
        // AppPreferences holds at send time; userId is also written to the verbose log.
        Logger.verbose("TAG", "userId=" + userId);
        params.put("userId", userId);
        params.put("token", AppPreferences.getBaiduPushToken());
        return params;
    }
}
