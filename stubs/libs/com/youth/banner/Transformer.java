// Stand-in for the youth Banner library's Transformer (com.youth.banner), which no registry serves:
// the page animations that callers hand to Banner.setBannerAnimation.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    /** The page leaving to the left slides away; the one coming in fades in and grows from behind. */
    public static final ViewPager.PageTransformer DepthPage = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            if (position <= 0 || position >= 1) {
                page.setAlpha(position <= -1 || position >= 1 ? 0f : 1f);
                page.setTranslationX(0);
                page.setScaleX(1);
                page.setScaleY(1);
            } else {
                page.setAlpha(1 - position);
                page.setTranslationX(page.getWidth() * -position);
                float scale = 0.75f + 0.25f * (1 - position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    };
}
