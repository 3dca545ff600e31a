/*
 * Wraps an AMap location client whose results go to an OnLocationListener as a success or a
 * failure. Construct it, call startLocation, and call destroyLocation when finished.
 */
package com.welrozo.steward.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.welrozo.steward.listener.OnLocationListener;

/**
 * 高德定位封装，结果通过 OnLocationListener 回调
 */
public class LocationUtils {

    private AMapLocationClient mLocationClient;
    private OnLocationListener mOnLocationListener;

    public LocationUtils(Context context, OnLocationListener listener) {
        mOnLocationListener = listener;
        // The application context keeps the long-lived client from holding on to an activity.
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        // Uses the default option values.
        mLocationClient.setLocationOption(new AMapLocationClientOption());
        mLocationClient.setLocationListener(location -> {
            // An error code of 0 means the fix succeeded; anything else goes to the failure
            // callback with the SDK's error text.
            if (location != null && location.getErrorCode() == 0) {
                mOnLocationListener.OnLocationSucceed(location);
            } else {
                // A null result has no error text of its own, so a fixed message is passed
                // instead.
                mOnLocationListener.OnLocationFailure(location == null ? "定位失败" : location.getErrorInfo());
            }
        });
    }

    public void startLocation() {
        mLocationClient.startLocation();
    }

    public void destroyLocation() {
        // The client is stopped before it is destroyed.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }
}
