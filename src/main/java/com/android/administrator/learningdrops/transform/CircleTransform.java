/*
 * A Glide transformation that crops bitmaps to a circle. equals, hashCode and updateDiskCacheKey
 * all depend only on the class name, so Glide's memory and disk caches treat every instance as the
 * same transformation.
 */
package com.android.administrator.learningdrops.transform;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops an image to a centred circle, as head pictures show.
 */
public class CircleTransform extends BitmapTransformation {

    /**
     * Computed once from the class name and fed into the disk cache key. Changing it makes earlier
     * cached circle crops unreachable.
     */
    private static final byte[] ID_BYTES =
            CircleTransform.class.getName().getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, as the transformation takes no parameters.
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        return CircleTransform.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
