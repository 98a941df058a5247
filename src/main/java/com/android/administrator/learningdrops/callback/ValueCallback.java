/*
 * Single-method callback that receives a result as an untyped Object, which the receiver casts.
 */
package com.android.administrator.learningdrops.callback;

/**
 * 通用回调
 */
public interface ValueCallback {
    void onResult(Object object);
}
