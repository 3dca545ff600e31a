// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClientOption: the app uses only the
// defaults (keep reporting until stopLocation(), with the address parts).
package com.amap.api.location;

public class AMapLocationClientOption {
}
