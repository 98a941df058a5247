// Stand-in for LitePal's UpdateOrDeleteExecutor (org.litepal.crud.async); LitePal is not served by any
// registry. Returned by an asynchronous update or delete: listen() names the callback that hears
// the number of rows changed.
package org.litepal.crud.async;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class UpdateOrDeleteExecutor {

    private UpdateOrDeleteCallback callback;

    public void listen(UpdateOrDeleteCallback callback) {
        this.callback = callback;
    }

    /** Hands the result to the callback, if one listens. */
    public void finish(int rowsAffected) {
        if (callback != null) {
            callback.onFinish(rowsAffected);
        }
    }
}
