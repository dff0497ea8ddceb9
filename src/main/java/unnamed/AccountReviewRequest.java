/*
 * Builds a Volley request whose form parameters are GsonRequest's base map plus an ownerId, and
 * whose reply is parsed into AccountReviewResultBean and handed to the given listener or error
 * listener.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.wallet.AccountReviewResultBean;

import java.util.Map;

class AccountReviewRequest extends GsonRequest<AccountReviewResultBean> {

    final DoctorApi owner;
    final String ownerId;

    AccountReviewRequest(DoctorApi owner, int method, String url, Class<AccountReviewResultBean> responseClazz, Listener<AccountReviewResultBean> listener, ErrorListener errorListener, String ownerId) {
        super(method, url, responseClazz, listener, errorListener);
        this.owner = owner;
        this.ownerId = ownerId;
    }

    @Override
    protected Map<String, String> getParams() {
        // Adds to the map the superclass returns instead of building a new one, so any base
        // parameters it carries are sent too; that map must be non-null and mutable for the put to
        // work.
        Map<String, String> params = super.getParams();
        params.put("ownerId", ownerId);
        return params;
    }
}
