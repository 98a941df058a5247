// Stand-in for LitePal's SaveCallback (org.litepal.crud.callback); LitePal is not served by any
// registry. Told on the main thread whether an asynchronous save succeeded.
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
