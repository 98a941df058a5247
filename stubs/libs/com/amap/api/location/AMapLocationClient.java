// Stand-in for the Amap location SDK's AMapLocationClient (com.amap.api.location), which no registry
// serves. Locating is a device: this one reports the position that the run sets in the system
// properties amap.latitude and amap.longitude (and amap.city, the city's name). Once started it
// reports a fix at once and then one every interval (unless set to locate once) until stopped; with
// no position set, each fix carries error code 12.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        String latitude = System.getProperty("amap.latitude");
        String longitude = System.getProperty("amap.longitude");
        if (latitude == null || longitude == null) {
            return new AMapLocation(12, "no position: amap.latitude and amap.longitude are not set", 0, 0, null);
        }
        try {
            return new AMapLocation(0, "success", Double.parseDouble(latitude), Double.parseDouble(longitude),
                    option.needAddress ? System.getProperty("amap.city") : null);
        } catch (NumberFormatException ex) {
            return new AMapLocation(12, "no position: " + ex.getMessage(), 0, 0, null);
        }
    }
}
