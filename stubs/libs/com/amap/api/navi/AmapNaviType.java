// Stand-in for the Amap navigation SDK's AmapNaviType (com.amap.api.navi), which no registry serves:
// how the route is travelled.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
