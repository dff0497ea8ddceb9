/*
 * Reports the stored location for an id: the id plus longitude, latitude, country, province, city,
 * district, address and geographic source are added to the base parameters, and the reply is read
 * as a BaseBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.bean.GeoGraphicInfo;

import java.util.Map;

class LocationReportRequest extends GsonRequest<BaseBean> {
    LocationReportRequest(DoctorApi api, int method, String url, Class<BaseBean> clazz, Listener<BaseBean> listener, ErrorListener errorListener,String id) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.id = id;
    }

    final String id;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        // The location is read when parameters are built, not when the request is created, so it
        // carries whatever AppPreferences holds at that moment; a null result would throw on the
        // next lines.
        GeoGraphicInfo location = AppPreferences.getBaiduLocation();
        params.put("id",id);
        params.put("longitude",location.longitude);
        params.put("latitude",location.latitude);
        params.put("country",location.country);
        params.put("province",location.province);
        params.put("city",location.city);
        params.put("district",location.district);
        params.put("address",location.address);
        params.put("geographicSource",location.geographicSource);
        return params;
    }
}
