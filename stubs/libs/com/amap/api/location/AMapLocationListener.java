// Stand-in for the Amap location SDK's AMapLocationListener (com.amap.api.location), which no registry
// serves: hears each fix of an AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
