/*
 * Volley request that sends the details of a binding as form parameters: binding id, doctor id,
 * account number and name, opening bank, province and city. It parses the reply into BaseBean.
 * Every value is fixed at construction and copied into the parameter map when Volley asks for it.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.BaseBean;

import java.util.Map;

class BindAccountRequest extends GsonRequest<BaseBean> {

    final DoctorApi owner;
    final String bindingId;
    final String doctorId;
    final String accountNum;
    final String accountName;
    final String openBank;
    final String prov;
    final String city;

    BindAccountRequest(DoctorApi owner, int method, String url, Class<BaseBean> responseClazz,
                       Listener<BaseBean> listener, ErrorListener errorListener,
                       String bindingId, String doctorId, String accountNum,
                       String accountName, String openBank, String prov, String city) {
        super(method, url, responseClazz, listener, errorListener);
        this.owner = owner;
        this.bindingId = bindingId;
        this.doctorId = doctorId;
        this.accountNum = accountNum;
        this.accountName = accountName;
        this.openBank = openBank;
        this.prov = prov;
        this.city = city;
    }

    @Override
    protected Map<String, String> getParams() {
        // Each field becomes one entry under a key equal to its own name; all seven are Strings
        // taken in a row by the constructor, so the caller must keep the bindingId-to-city order
        // because a swap would still compile.
        Map<String, String> params = super.getParams();
        params.put("bindingId", bindingId);
        params.put("doctorId", doctorId);
        params.put("accountNum", accountNum);
        params.put("accountName", accountName);
        params.put("openBank", openBank);
        params.put("prov", prov);
        params.put("city", city);
        return params;
    }
}
