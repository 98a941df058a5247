/*
 * Keeps a view above the soft keyboard by listening to every global layout of the activity's decor
 * view. On each pass it measures how far the visible window frame falls short of the full screen
 * height and sets that gap as the view's bottom margin.
 */
package com.android.administrator.learningdrops.util;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SoftKeyboardHelper {

    /**
     * 将键盘高度应用到某个视图上，调用后在键盘弹出和关闭时
     * 应用到视图上的margin更新至键盘高度；
     * 仅处理父视图为LinearLayout或RelativeLayout的视图
     *
     * @param activity 键盘弹出关闭所在的Activity
     * @param targetView 应用到的目标视图
     */
    public static void applyKeyboardOffset(final Activity activity, final View targetView) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                //获取activity根视图的可见区域
                decorView.getWindowVisibleDisplayFrame(r);
                //获取屏幕高度
                int height = getScreenHeight(activity);
                //键盘高度/偏移高度
                int offset = height - r.bottom;
                // Only a changed offset asks for a new layout: each layout pass calls this listener again.
                if (targetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                        && ((ViewGroup.MarginLayoutParams) targetView.getLayoutParams()).bottomMargin == offset)
                    return;
                //设置margin
                if (targetView.getParent() instanceof LinearLayout)
                    ((LinearLayout.LayoutParams)targetView.getLayoutParams()).setMargins(0, 0, 0, offset);
                else if (targetView.getParent() instanceof RelativeLayout)
                    ((RelativeLayout.LayoutParams)targetView.getLayoutParams()).setMargins(0, 0, 0, offset);
                targetView.requestLayout();
            }
        });
    }

    /**
     * Uses the default display's full pixel height, which is the reference the visible frame's
     * bottom is subtracted from.
     */
    private static int getScreenHeight(Activity activity) {
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

}
