/*
 * Single-method callback that a caller invokes to ask for a refresh.
 */
package com.android.administrator.learningdrops.callback;

/**
 * 刷新回调
 */
public interface Refreshable {
    void refresh();
}
