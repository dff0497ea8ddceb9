/*
 * Builds a request that adds the advert position code to the base GsonRequest parameters and
 * parses the reply into AdvertInfoResultBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.AdvertInfoResultBean;

import java.util.Map;

class AdvertRequest extends GsonRequest<AdvertInfoResultBean> {
    AdvertRequest(DoctorApi api, int method, String url, Class<AdvertInfoResultBean> clazz, Listener<AdvertInfoResultBean> listener, ErrorListener errorListener,String positionCode) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.positionCode = positionCode;
    }

    final String positionCode;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        // positionCode is put after the base entries, so it replaces any base entry with the same
        // key.
        Map<String,String> params = super.getParams();
        params.put("positionCode",positionCode);
        return params;
    }
}
