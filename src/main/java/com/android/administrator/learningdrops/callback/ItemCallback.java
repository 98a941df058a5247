/*
 * Callback for reporting an item count and the changes or updates at one index.
 */
package com.android.administrator.learningdrops.callback;

/**
 * item变动回调
 */
public interface ItemCallback {
    int getCount();

    void onItemChanged(int index);

    void onItemUpdated(int index, Object object);
}
