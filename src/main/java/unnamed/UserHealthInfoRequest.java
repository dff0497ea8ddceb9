/*
 * Requests a user's health information by adding the user id to the base parameters and parsing
 * the reply into UserHealthInfoResultBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.UserHealthInfoResultBean;

import java.util.Map;

class UserHealthInfoRequest extends GsonRequest<UserHealthInfoResultBean> {
    UserHealthInfoRequest(DoctorApi api, int method, String url, Class<UserHealthInfoResultBean> clazz, Listener<UserHealthInfoResultBean> listener, ErrorListener errorListener,String userId) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.userId = userId;
    }

    final String userId;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        // Keyed by userId, not by doctorId as in the wallet requests.
        params.put("userId",userId);
        return params;
    }
}
