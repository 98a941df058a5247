// Stand-in for the Amap location SDK's AMapLocationClientOption (com.amap.api.location), which no
// registry serves: how an AMapLocationClient locates (one fix, or one every interval; with the city).
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    boolean onceLocation;
    long interval = 2000;
    boolean needAddress = true;

    /** The device stand-in has one way of locating, so the mode changes nothing. */
    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
