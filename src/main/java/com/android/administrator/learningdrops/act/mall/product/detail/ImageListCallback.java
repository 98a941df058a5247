/*
 * Single-method callback that delivers a loaded list of image URLs.
 */
package com.android.administrator.learningdrops.act.mall.product.detail;

import java.util.List;

/**
 * Image list callback
 */
public interface ImageListCallback{
    void onDataLoaded(List<String> urls);
}
