// Stand-in for the Amap navigation SDK's NaviInfo (com.amap.api.navi.model), which no registry serves.
// The app only passes it along or receives it in AMapNaviListener callbacks, so it holds nothing.
package com.amap.api.navi.model;

public class NaviInfo {
}
