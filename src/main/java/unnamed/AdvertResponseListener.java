/*
 * Receives the Volley reply to AdvertLoader's advert request and, only when its code is 2000,
 * stores the reply's data list on the loader's application; any other code leaves the stored
 * adverts unchanged.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.AdvertInfoResultBean;

import java.util.ArrayList;

class AdvertResponseListener implements Response.Listener<AdvertInfoResultBean> {

    final AdvertLoader loader;

    AdvertResponseListener(AdvertLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(AdvertInfoResultBean response) {
        handleResult(response);
    }

    /**
     * A null response throws NullPointerException on the code check, since nothing guards it.
     */
    public void handleResult(AdvertInfoResultBean response) {
        // 请求成功
        if (2000 == response.code){
            // The raw ArrayList cast throws ClassCastException if response.data holds another
            // non-null type.
            DoctorApplication.setAdverts(loader.application, (ArrayList) response.data);
        }
    }
}
