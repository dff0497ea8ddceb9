/*
 * Receives the service status reply asked for by IndexLocationCallback; the result is cast to
 * BaseBean and ignored, so nothing on screen changes.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.BaseBean;

class StartupResponseListener implements Response.Listener {
    final IndexLocationCallback owner;

    StartupResponseListener(IndexLocationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        onStartupResponse((BaseBean) response);
    }

    public void onStartupResponse(BaseBean result) {
        //ignore
    }
}
