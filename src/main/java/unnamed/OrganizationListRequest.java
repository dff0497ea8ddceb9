/*
 * Volley request that sends one id and parses the reply into OrganizationListResultBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.user.OrganizationListResultBean;

import java.util.Map;

class OrganizationListRequest extends GsonRequest<OrganizationListResultBean> {

    final DoctorApi owner;
    final String id;

    OrganizationListRequest(DoctorApi owner, int method, String url, Class<OrganizationListResultBean> responseClazz, Listener<OrganizationListResultBean> listener, ErrorListener errorListener, String id) {
        super(method, url, responseClazz, listener, errorListener);
        this.owner = owner;
        this.id = id;
    }

    @Override
    protected Map<String, String> getParams() {
        // Starts from the superclass parameter map so shared parameters are kept, then sets "id";
        // an entry with the same key in the base map would be overwritten.
        Map<String, String> params = super.getParams();
        params.put("id", id);
        return params;
    }
}
