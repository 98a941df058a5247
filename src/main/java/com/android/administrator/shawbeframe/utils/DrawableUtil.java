package com.android.administrator.shawbeframe.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * Tints drawables with a colour or a colour state list.
 */
public class DrawableUtil {

    /**
     * mutate tints a copy of the drawable's state, so other drawables of the same resource keep
     * their colour.
     */
    public static Drawable tint(Drawable drawable, ColorStateList colors, boolean mutate) {
        Drawable wrapped = DrawableCompat.wrap(mutate ? drawable.mutate() : drawable);
        DrawableCompat.setTintList(wrapped, colors);
        return wrapped;
    }

    public static Drawable tint(Drawable drawable, ColorStateList colors) {
        return tint(drawable, colors, false);
    }

    public static Drawable tint(Drawable drawable, int color) {
        return tint(drawable, ColorStateList.valueOf(color), false);
    }

    public static Drawable tint(Context context, int drawableResId, ColorStateList colors, boolean mutate) {
        return tint(ContextCompat.getDrawable(context, drawableResId), colors, mutate);
    }

    public static Drawable tint(Context context, int drawableResId, int color, boolean mutate) {
        return tint(ContextCompat.getDrawable(context, drawableResId), ColorStateList.valueOf(color), mutate);
    }
}
