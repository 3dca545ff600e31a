// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient (a minimal subset): reports the
// device's location from android.location.LocationManager (last known fix, else the next fix of any enabled
// provider), with the address parts from android.location.Geocoder. Results arrive on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    /** getErrorCode() when no provider is enabled. */
    public static final int ERROR_NO_PROVIDER = 4;
    /** getErrorCode() when the app lacks the location permission. */
    public static final int ERROR_NO_PERMISSION = 12;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private LocationListener updates;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The option is ignored in this stub, unlike the AMap SDK, which applies its settings such as
     * the location mode and interval. Here updates are always requested every 2000 ms from each
     * enabled provider.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** May be called from any thread. */
    public void startLocation() {
        mainHandler.post(this::locate);
    }

    public void stopLocation() {
        if (updates != null) {
            locationManager.removeUpdates(updates);
            updates = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        if (listener == null) {
            return;
        }
        stopLocation();
        try {
            List<String> providers = locationManager.getProviders(true);
            Location best = null;
            for (String provider : providers) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                deliver(best);
            }
            if (providers.isEmpty()) {
                if (best == null) {
                    fail(ERROR_NO_PROVIDER, "定位服务未开启");
                }
                return;
            }
            updates = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    deliver(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, 2000, 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            fail(ERROR_NO_PERMISSION, "缺少定位权限");
        }
    }

    private void fail(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private void deliver(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    location.setProvince(orEmpty(a.getAdminArea()));
                    location.setCity(orEmpty(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea()));
                    location.setDistrict(orEmpty(a.getSubLocality()));
                    // The postal code fills the adCode here, unlike AMap, whose adCode is the
                    // administrative area code.
                    location.setAdCode(orEmpty(a.getPostalCode()));
                    location.setAddress(orEmpty(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null));
                }
            } catch (IOException | IllegalArgumentException e) {
                // no address: the coordinates are still reported
            }
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private static String orEmpty(String s) {
        return s != null ? s : "";
    }
}
