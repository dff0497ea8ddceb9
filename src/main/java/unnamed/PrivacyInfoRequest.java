/*
 * Requests privacy information for a user and an auth type, adding both to the base parameters and
 * parsing the reply into PrivacyInfoResultBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.consultation.PrivacyInfoResultBean;

import java.util.Map;

class PrivacyInfoRequest extends GsonRequest<PrivacyInfoResultBean> {
    /**
     * Both trailing arguments are strings, in the order userId then authType, and are put under
     * keys of the same names.
     */
    PrivacyInfoRequest(DoctorApi api, int method, String url, Class<PrivacyInfoResultBean> clazz, Listener<PrivacyInfoResultBean> listener, ErrorListener errorListener, String userId,String authType) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.userId = userId;
        this.authType = authType;
    }

    final String userId;
    final String authType;

    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        params.put("userId",userId);
        params.put("authType",authType);
        return params;
    }
}
