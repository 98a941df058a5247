// Stand-in for the youth Banner library's WeakHandler (com.youth.banner), which no registry serves:
// a main-thread handler that hands its messages to the given callback.
package com.youth.banner;

import android.os.Handler;
import android.os.Looper;

public class WeakHandler {

    private final Handler handler;

    public WeakHandler(Handler.Callback callback) {
        handler = new Handler(Looper.getMainLooper(), callback);
    }

    public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }
}
