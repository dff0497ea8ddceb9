/*
 * Sends a doctorId form parameter and parses the reply into BindAccountListResultBean; its fields,
 * constructor and parameters match BindAccountListAltRequest.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.wallet.BindAccountListResultBean;

import java.util.Map;

class BindAccountListRequest extends GsonRequest<BindAccountListResultBean> {

    final DoctorApi owner;
    final String doctorId;

    BindAccountListRequest(DoctorApi owner, int method, String url, Class<BindAccountListResultBean> responseClazz,
                           Listener<BindAccountListResultBean> listener, ErrorListener errorListener,
                           String doctorId) {
        super(method, url, responseClazz, listener, errorListener);
        this.owner = owner;
        this.doctorId = doctorId;
    }

    @Override
    protected Map<String, String> getParams() {
        // Extends the map the superclass returns, which must be mutable, and sets doctorId on it,
        // overwriting any entry of that name already present.
        Map<String, String> params = super.getParams();
        params.put("doctorId", doctorId);
        return params;
    }
}
