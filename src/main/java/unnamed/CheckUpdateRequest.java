/*
 * Volley request that reports the app package, version, OS, device model, hardware and app type,
 * all taken from AppDeviceUtil's static fields, and parses the reply into CheckUpdateResult.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.CheckUpdateResult;

import java.util.Map;

class CheckUpdateRequest extends GsonRequest<CheckUpdateResult> {

    final DoctorApi owner;

    CheckUpdateRequest(DoctorApi owner, int method, String url, Class<CheckUpdateResult> responseClazz,
                       Listener<CheckUpdateResult> listener, ErrorListener errorListener) {
        super(method, url, responseClazz, listener, errorListener);
        this.owner = owner;
    }

    @Override
    protected Map<String, String> getParams() {
        // The AppDeviceUtil values are read here, when Volley builds the parameters, not when the
        // request is constructed, so they must already be filled in by the time the request is
        // sent.
        Map<String, String> params = super.getParams();
        params.put("packageName", AppDeviceUtil.packageName);
        params.put("appCurrVersion", AppDeviceUtil.versionName);
        params.put("systemVersion", AppDeviceUtil.osVersion);
        params.put("systemType", AppDeviceUtil.platformName);
        params.put("deviceModel", AppDeviceUtil.deviceModel);
        params.put("hardwareId", AppDeviceUtil.hardwareName);
        params.put("type", AppDeviceUtil.appName);
        return params;
    }
}
