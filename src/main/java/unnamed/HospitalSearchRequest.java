/*
 * Volley request that sends a hospital name with paging values and parses the reply into
 * HospitalSearchResult.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.HospitalSearchResult;

import java.util.Map;

class HospitalSearchRequest extends GsonRequest<HospitalSearchResult> {

    final DoctorApi owner;
    final String name;
    final int currentPage;
    final int pageSize;
    HospitalSearchRequest(DoctorApi owner, int method, String url, Class<HospitalSearchResult> responseClazz,
                          Listener<HospitalSearchResult> listener, ErrorListener errorListener,
                          String name, int currentPage, int pageSize) {
        super(method, url, responseClazz, listener, errorListener);
        this.owner = owner;
        this.name = name;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("name", name);
        // The paging ints become decimal text, so currentPage 3 and pageSize 20 are sent as "3"
        // and "20"; nothing checks their range, so zero or negative values go out as they are.
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }
}
