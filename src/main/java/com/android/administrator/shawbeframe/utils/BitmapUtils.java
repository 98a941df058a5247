package com.android.administrator.shawbeframe.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Turns drawables into bitmaps and scales them.
 */
public class BitmapUtils {

    /**
     * Draws the drawable at its intrinsic size (1 px where it has none).
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Scales to the given width, keeping the aspect ratio.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float width) {
        int newWidth = Math.max(Math.round(width), 1);
        int newHeight = Math.max(Math.round(bitmap.getHeight() * width / bitmap.getWidth()), 1);
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
