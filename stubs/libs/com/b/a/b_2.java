// Stand-in for the page-tracking analytics agent that the app calls under the shortened name
// com.b.a.b_2 (no registry serves it; an analytics service is not rebuilt). It records what it is
// told in the log: pages started and ended (a(String)/b(String)) and activities paused and resumed
// (a(Context)/b(Context)).
package com.b.a;

import android.content.Context;
import android.util.Log;

public class b_2 {

    private static final String TAG = "PageTracking";

    /** A page (named by its class) comes into view. */
    public static void a(String page) {
        Log.d(TAG, "page start " + page);
    }

    /** A page (named by its class) leaves the view. */
    public static void b(String page) {
        Log.d(TAG, "page end " + page);
    }

    /** An activity pauses. */
    public static void a(Context context) {
        Log.d(TAG, "pause " + context.getClass().getName());
    }

    /** An activity resumes. */
    public static void b(Context context) {
        Log.d(TAG, "resume " + context.getClass().getName());
    }
}
