package com.android.administrator.learningdrops;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * Butterknife's click listeners ignore every click until the main looper has run the task that the
 * last click posted. A test that ends right after a click leaves that task unrun (the looper is
 * cleared between tests), which would drop the clicks of every later test in the JVM; reset() lets
 * them through again.
 */
public class Debounce {

    public static void reset() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
