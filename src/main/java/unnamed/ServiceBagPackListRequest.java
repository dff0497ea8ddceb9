/*
 * Paged GsonRequest typed on ServiceBagPackResultBean: its form carries doctorId and
 * organizationId plus currentPage and pageSize, added in getParams.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.servicebag.ServiceBagPackResultBean;

import java.util.Map;

class ServiceBagPackListRequest extends GsonRequest<ServiceBagPackResultBean> {
    final String doctorId;
    final String organizationId;
    final ServiceBagApi service;
    final int currentPage;
    final int pageSize;

    ServiceBagPackListRequest(ServiceBagApi service, int method, String url, Class<ServiceBagPackResultBean> clazz,
                              Response.Listener<ServiceBagPackResultBean> listener, Response.ErrorListener errorListener,
                              String doctorId, String organizationId, int currentPage, int pageSize) {
        super(method, url, clazz, listener, errorListener);
        this.service = service;
        this.doctorId = doctorId;
        this.organizationId = organizationId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("doctorId", doctorId);
        params.put("organizationId", organizationId);
        // Page values are sent as decimal text: currentPage 2 with pageSize 20 gives "2" and "20".
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize + "");
        return params;
    }
}
