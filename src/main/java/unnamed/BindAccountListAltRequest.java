/*
 * Volley request that sends a doctorId on top of GsonRequest's base parameters and has the reply
 * parsed into BindAccountListResultBean for the supplied listener.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.wallet.BindAccountListResultBean;

import java.util.Map;

class BindAccountListAltRequest extends GsonRequest<BindAccountListResultBean> {

    final DoctorApi owner;
    final String doctorId;

    BindAccountListAltRequest(DoctorApi owner, int method, String url, Class<BindAccountListResultBean> responseClazz,
                              Listener<BindAccountListResultBean> listener, ErrorListener errorListener,
                              String doctorId) {
        super(method, url, responseClazz, listener, errorListener);
        this.owner = owner;
        this.doctorId = doctorId;
    }

    @Override
    protected Map<String, String> getParams() {
        // Adds to the superclass map instead of creating one, so base parameters are kept; a base
        // entry already named doctorId would be replaced by this put.
        Map<String, String> params = super.getParams();
        params.put("doctorId", doctorId);
        return params;
    }
}
