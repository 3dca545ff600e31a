/*
 * Callback pair for a location lookup: one method receives the AMap result and the other receives
 * an error string.
 */
package com.welrozo.steward.listener;

import com.amap.api.location.AMapLocation;

public interface OnLocationListener {
    void OnLocationSucceed(AMapLocation location);

    void OnLocationFailure(String error);
}
