// Stand-in for the push/tracking service's client (named com.tracking.client.Tracker and
// com.tracking.core.Tracker by the callers; this one class serves both), which no registry serves.
// A push service is not rebuilt: this records the alias the signed-in user is known by and drops it
// on sign-out.
package com.tracking.client;

import android.util.Log;

public class Tracker {

    private static final String TAG = "Tracker";
    private static String alias;

    /** The signed-in user's id becomes the alias that pushes are addressed to. */
    public static synchronized void setAlias(String newAlias) {
        alias = newAlias;
        Log.d(TAG, "alias " + alias);
    }

    /** The user signed out: the alias no longer applies. */
    public static synchronized void onSignOut() {
        Log.d(TAG, "sign out " + alias);
        alias = null;
    }
}
