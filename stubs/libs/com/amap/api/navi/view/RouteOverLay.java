// Stand-in for the Amap navigation SDK's RouteOverLay (com.amap.api.navi.view), which no registry
// serves. It would draw a calculated route on the map; no map is drawn here, so it holds the path.
package com.amap.api.navi.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapNaviPath;

public class RouteOverLay {

    private AMapNaviPath path;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.path = path;
    }

    public void setAMapNaviPath(AMapNaviPath path) {
        this.path = path;
    }

    public void addToMap() {
    }

    public void zoomToSpan() {
    }
}
