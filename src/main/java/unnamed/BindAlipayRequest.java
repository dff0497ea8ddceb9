/*
 * Sends an account binding request with the binding id, doctor id, account number and account name
 * added to the base parameters, and reads the reply as a BaseBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.BaseBean;

import java.util.Map;

class BindAlipayRequest extends GsonRequest<BaseBean> {
    /**
     * The four trailing arguments are all strings in the order bindingId, doctorId, accountNum,
     * accountName, so swapped arguments still compile and reach the wrong keys.
     */
    BindAlipayRequest(DoctorApi api, int method, String url, Class<BaseBean> clazz, Listener<BaseBean> listener, ErrorListener errorListener, String bindingId, String doctorId, String accountNum, String accountName) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.bindingId = bindingId;
        this.doctorId = doctorId;
        this.accountNum = accountNum;
        this.accountName = accountName;
    }

    final String accountNum;
    final String bindingId;
    final String doctorId;
    final String accountName;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        params.put("bindingId",bindingId);
        params.put("doctorId",doctorId);
        params.put("accountNum",accountNum);
        params.put("accountName",accountName);
        return params;
    }
}
