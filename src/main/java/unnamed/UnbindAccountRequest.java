package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.BaseBean;

import java.util.Map;

/**
 * Sends only the binding id. Its key is "bindId", while BindAlipayRequest uses "bindingId", so
 * the two keys are not interchangeable.
 */
class UnbindAccountRequest extends GsonRequest<BaseBean> {
    UnbindAccountRequest(DoctorApi api, int method, String url, Class<BaseBean> clazz, Listener<BaseBean> listener, ErrorListener errorListener, String bindId) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.bindId = bindId;
    }

    final String bindId;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        params.put("bindId",bindId);
        return params;
    }
}
