// Stand-in for the Amap location SDK's AMapLocation (com.amap.api.location), which no registry serves:
// one fix. Error code 0 is a position; 12 means the device has no position to give.
package com.amap.api.location;

public class AMapLocation {

    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String city;

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude, String city) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}
