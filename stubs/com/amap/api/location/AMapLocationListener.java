// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationListener.
package com.amap.api.location;

public interface AMapLocationListener {
    /** Called on the main thread, also for failures (getErrorCode() != 0). */
    void onLocationChanged(AMapLocation location);
}
