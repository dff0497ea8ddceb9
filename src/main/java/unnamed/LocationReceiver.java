/*
 * Baidu location listener that forwards a usable fix to the registered LocationCallback. On any
 * unusable outcome it stops the shared DoctorApplication.locationClient and reports failure.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.solrono.doctor.base.DoctorApplication;

public class LocationReceiver implements BDLocationListener {

    private LocationCallback callback;

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (callback == null) {
            stopAndNotifyFailure();
            return;
        }

        if (bdLocation == null) {
            stopAndNotifyFailure();
            return;
        }

        // A coordinate equal to Double.MIN_VALUE counts as no fix; a success returns without
        // stopping the client.
        if (bdLocation.getLatitude() != Double.MIN_VALUE && bdLocation.getLongitude() != Double.MIN_VALUE) {
            callback.onLocation(bdLocation.getLatitude(), bdLocation.getLongitude(), bdLocation);
            return;
        }

        stopAndNotifyFailure();
    }

    /**
     * With no callback set, the client is still stopped but nobody is notified.
     */
    private void stopAndNotifyFailure() {
        if (DoctorApplication.locationClient != null) {
            DoctorApplication.locationClient.stop();
        }
        if (callback != null) callback.onFailure();
    }

}
