/*
 * Requests a doctor's home page data by adding the doctor id to the base parameters and parsing
 * the reply into HomePageInfoResultBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.user.HomePageInfoResultBean;

import java.util.Map;

class HomePageInfoRequest extends GsonRequest<HomePageInfoResultBean> {
    HomePageInfoRequest(DoctorApi api, int method, String url, Class<HomePageInfoResultBean> clazz, Listener<HomePageInfoResultBean> listener, ErrorListener errorListener,String doctorId) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.doctorId = doctorId;
    }

    final String doctorId;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        // The value comes from the final field set at construction, so the same request object
        // always sends the same id.
        params.put("doctorId",doctorId);
        return params;
    }
}
