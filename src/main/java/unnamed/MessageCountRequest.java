/*
 * Requests message counts for the logged-in user and a receiving role, and parses the reply into
 * MessageCountBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.MessageCountBean;

import java.util.Map;

class MessageCountRequest extends GsonRequest<MessageCountBean> {

    MessageCountRequest(DoctorApi api, int method, String url, Class<MessageCountBean> clazz, Listener<MessageCountBean> listener, ErrorListener errorListener, String receiveRole) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.receiveRole = receiveRole;
    }

    final String receiveRole;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        // The user id is taken from DoctorApplication when parameters are built, not passed in, so
        // it follows whichever login is current at that time.
        params.put("userId", DoctorApplication.getLoginUserId());
        params.put("receiveRole",receiveRole);
        return params;
    }
}
