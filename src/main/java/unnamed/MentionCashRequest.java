/*
 * Submits a cash request for a doctor: the doctor id, binding id, bind type, account number and
 * name, the amount and a password are added to the base parameters, and the reply is parsed into
 * MentionCashOperateResultBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.wallet.MentionCashOperateResultBean;

import java.util.Map;

class MentionCashRequest extends GsonRequest<MentionCashOperateResultBean> {
    MentionCashRequest(DoctorApi api, int method, String url, Class<MentionCashOperateResultBean> clazz, Listener<MentionCashOperateResultBean> listener, ErrorListener errorListener,
                       String doctorId,String accountBindingId,String bindType,String accountNum,String accountName,float amount, String password) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.doctorId = doctorId;
        this.accountBindingId = accountBindingId;
        this.bindType = bindType;
        this.accountNum = accountNum;
        this.accountName = accountName;
        this.amount = amount;
        this.password = password;
    }

    final String doctorId;
    final String accountBindingId;
    final String bindType;
    final String accountNum;
    final String accountName;
    final float amount;
    final String password;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        params.put("doctorId",doctorId);
        params.put("accountBindingId",accountBindingId);
        params.put("bindType",bindType);
        params.put("accountNum",accountNum);
        params.put("accountName",accountName);
        // The float is turned into text by Float.toString, e.g. 100f becomes "100.0" and 12.5f
        // becomes "12.5"; values of ten million or more, or below 0.001, come out in exponent
        // form.
        params.put("amount",amount+"");
        // The password goes under pswd, the same key CheckPayPasswordRequest uses.
        params.put("pswd",password);
        return params;
    }
}
