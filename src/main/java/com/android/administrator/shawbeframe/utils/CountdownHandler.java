package com.android.administrator.shawbeframe.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main thread that passes its messages to the given callback, used for ticks and
 * delayed work.
 */
public class CountdownHandler extends Handler {

    public CountdownHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
