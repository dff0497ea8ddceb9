/*
 * Handles a location fix: stores the resolved place and coordinates in AppPreferences, asks for
 * the user's service status when user info is loaded, then stops the shared location client.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.IndexActivity;

public class IndexLocationCallback implements LocationCallback {
    final IndexActivity activity;

    public IndexLocationCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocation(double latitude, double longitude, BDLocation locationResult) {
        AppPreferences.saveBaiduLocation(locationResult.getCountry(), // 国家名称
                locationResult.getProvince(), // 省
                locationResult.getCity(), // 城市
                locationResult.getDistrict(), // 区县
                locationResult.getAddrStr(), // 地址信息
                latitude,
                longitude
        );

        // The status request is keyed by the login user id, so it is sent only once user info is
        // loaded; its reply goes to StartupResponseListener and no error listener is passed.
        if (DoctorApplication.isUserInfoLoaded()) {
            DoctorApi.getInstance().getServiceStatus(activity, new StartupResponseListener(this), null, DoctorApplication.getLoginUserId());
        }

        // Stopping the client after the first fix makes the lookup one-shot; the null check covers
        // a client that does not exist.
        if (DoctorApplication.locationClient != null) {
            DoctorApplication.locationClient.stop();
        }
    }

    @Override
    public void onFailure() {
        //ignore
    }
}
