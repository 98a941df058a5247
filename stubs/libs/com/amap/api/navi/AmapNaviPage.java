// Stand-in for the Amap navigation SDK's AmapNaviPage (com.amap.api.navi), which no registry serves.
// The SDK's route page (a map with the route drawn) is not rebuilt: showing it records the route it
// was asked for, which getLastRoute() hands back (to a test, for example).
package com.amap.api.navi;

import android.content.Context;
import android.util.Log;

public class AmapNaviPage {

    private static final AmapNaviPage instance = new AmapNaviPage();

    private AmapNaviParams lastRoute;

    public static AmapNaviPage getInstance() {
        return instance;
    }

    /** Shows the route page for {@code params}; {@code callback} (page events) is never given by the callers. */
    public synchronized void showRouteActivity(Context context, AmapNaviParams params, Object callback) {
        lastRoute = params;
        Log.i("AmapNaviPage", "route to " + (params.getEnd() == null ? null : params.getEnd().getCoordinate()));
    }

    /** The route of the last showRouteActivity, or null. */
    public synchronized AmapNaviParams getLastRoute() {
        return lastRoute;
    }
}
