/*
 * Sends an id form parameter and parses the reply into MessageDetailResultBean; its fields,
 * constructor and parameters match MessageDetailIdRequest.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.MessageDetailResultBean;

import java.util.Map;

class MessageDetailRequest extends GsonRequest<MessageDetailResultBean> {

    final DoctorApi owner;
    final String id;

    MessageDetailRequest(DoctorApi owner, int method, String url, Class<MessageDetailResultBean> responseClazz,
                         Listener<MessageDetailResultBean> listener, ErrorListener errorListener, String id) {
        super(method, url, responseClazz, listener, errorListener);
        this.owner = owner;
        this.id = id;
    }

    @Override
    protected Map<String, String> getParams() {
        // id is stored as given, so a null id is put into the map unchanged, and how it is then
        // encoded depends on the superclass and Volley.
        Map<String, String> params = super.getParams();
        params.put("id", id);
        return params;
    }
}
