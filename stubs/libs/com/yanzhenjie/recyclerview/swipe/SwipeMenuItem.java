// Stand-in for SwipeRecyclerView's SwipeMenuItem (com.yanzhenjie.recyclerview.swipe); the library is
// not served by any registry. One button of a row's swipe menu. Its short-named members are the ones
// the app's callers use: a(int) background colour resource, a(String) text, b(int) text colour,
// c(int) width in pixels, d(int) height in pixels (-1: the row's height).
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class SwipeMenuItem {

    private final Context context;
    int backgroundColor = 0xFFCCCCCC;
    String text;
    int textColor = 0xFF000000;
    int width;
    int height = -1;

    public SwipeMenuItem(Context context) {
        this.context = context;
        width = Math.round(72 * context.getResources().getDisplayMetrics().density);
    }

    public void a(int backgroundColorRes) {
        backgroundColor = ContextCompat.getColor(context, backgroundColorRes);
    }

    public void a(String text) {
        this.text = text;
    }

    public void b(int textColor) {
        this.textColor = textColor;
    }

    public void c(int width) {
        this.width = width;
    }

    public void d(int height) {
        this.height = height;
    }
}
