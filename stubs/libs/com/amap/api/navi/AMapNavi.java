// Stand-in for the Amap navigation SDK's AMapNavi (com.amap.api.navi), which no registry serves.
// A navigation engine is not rebuilt: this one keeps its listeners and settings, and answers every
// route calculation, after the caller's turn, with onCalculateRouteFailure(NO_ROUTE_ENGINE).
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {

    /** The error code of every route calculation: there is no route engine here. */
    private static final int NO_ROUTE_ENGINE = 2;

    private static AMapNavi instance;

    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private boolean useInnerVoice;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public void calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        failCalculation();
    }

    public void calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        failCalculation();
    }

    public void calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        failCalculation();
    }

    /** No route is ever calculated, so there is none to select. */
    public void selectRouteId(int routeId) {
    }

    /** No navigation is ever started, so there is none to stop. */
    public void stopNavi() {
    }

    /** Drops this instance; the next getInstance makes a new one. */
    public void destroy() {
        synchronized (AMapNavi.class) {
            listeners.clear();
            if (instance == this) {
                instance = null;
            }
        }
    }

    private void failCalculation() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    listener.onCalculateRouteFailure(NO_ROUTE_ENGINE);
                }
            }
        });
    }
}
