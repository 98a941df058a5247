// Stand-in for the Amap navigation engine's TrafficFacilityInfo (com.autonavi.tbt), which no registry
// serves. The app only receives it in an AMapNaviListener callback, so it holds nothing.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
