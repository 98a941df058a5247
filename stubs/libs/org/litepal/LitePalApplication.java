// Stand-in for LitePal's LitePalApplication (org.litepal); LitePal is not served by any registry.
// Named as the application in the manifest, it gives LitePal the context that opens its database.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("LitePal needs org.litepal.LitePalApplication as the manifest's application");
        }
        return context;
    }
}
