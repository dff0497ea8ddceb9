/*
 * Receives the completeAudit reply started by ConfigRequestTask; the response is cast to
 * StringResult and then dropped, so success triggers no follow-up.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;

class ConfigResponseListener implements Response.Listener {
    final ConfigRequestTask parent;
    ConfigResponseListener(ConfigRequestTask parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Object response) {
        onConfigResponse((StringResult) response);
    }

    public void onConfigResponse(StringResult result) {
        //ignore
    }
}
