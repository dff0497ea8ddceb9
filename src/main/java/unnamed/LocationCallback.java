/*
 * Receives a location result, as latitude, longitude and the raw BDLocation, or a failure signal.
 */
package unnamed;

import com.baidu.location.BDLocation;

public interface LocationCallback {

    void onLocation(double latitude, double longitude, BDLocation location);

    void onFailure();

}
