/*
 * Requests a message list using a parameter map supplied entirely by the caller, and parses the
 * reply into MessageListBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.MessageListBean;

import java.util.Map;

class MessageListRequest extends GsonRequest<MessageListBean> {
    MessageListRequest(DoctorApi api, int method, String url, Class<MessageListBean> clazz, Listener<MessageListBean> listener, ErrorListener errorListener,Map params) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.params = params;
    }

    final Map params;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {

        // Returns the caller's map as it is, without super.getParams(), so base entries are absent
        // unless the caller adds them.
        return params;
    }
}
