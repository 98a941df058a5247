// Stand-in for LitePal's SaveExecutor (org.litepal.crud.async); LitePal is not served by any registry.
// Returned by an asynchronous save: listen() names the callback that hears the result.
package org.litepal.crud.async;

import org.litepal.crud.callback.SaveCallback;

public class SaveExecutor {

    private SaveCallback callback;

    public void listen(SaveCallback callback) {
        this.callback = callback;
    }

    /** Hands the result to the callback, if one listens. */
    public void finish(boolean success) {
        if (callback != null) {
            callback.onFinish(success);
        }
    }
}
