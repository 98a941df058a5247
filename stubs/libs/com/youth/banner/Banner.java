// Stand-in for the youth Banner library's Banner view (com.youth.banner), which no registry serves.
// Written from its callers: a pager that makes one view per item through the given ImageLoader,
// turns its pages every delay while auto play is on, and draws a dot per page.
package com.youth.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's Banner, this stub ignores the XML attributes (delay, auto play, indicator
 * settings), keeps turning pages while the user touches it, and paints plain white dots itself
 * instead of showing the library's indicator drawables.
 */
public class Banner extends FrameLayout {

    private static final int MSG_NEXT = 1;

    private final ViewPager viewPager;
    private final List<Object> items = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ImageLoader imageLoader;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = BannerConfig.CENTER;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private boolean playing;

    private final WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (playing && items.size() > 1) {
                // From the last page the pager jumps back to the first. The library instead pads
                // its pages with a copy at each end, so its loop keeps moving forward without that
                // jump.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size());
                handler.sendEmptyMessageDelayed(MSG_NEXT, delayTime);
            }
            return true;
        }
    });

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        setWillNotDraw(false);
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setBannerAnimation(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    /** Shows the items given so far and starts auto play. */
    public Banner start() {
        viewPager.setAdapter(new BannerAdapter());
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    /** Replaces the items with {@code list} and starts again from the first. */
    public void update(List<?> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        stopAutoPlay();
        start();
        invalidate();
    }

    public void startAutoPlay() {
        handler.removeMessages(MSG_NEXT);
        playing = true;
        handler.sendEmptyMessageDelayed(MSG_NEXT, delayTime);
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeMessages(MSG_NEXT);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = items.size();
        // Only NOT_INDICATOR hides the dots here. Every other style, including the library's
        // number and title styles, gets the same row of circles.
        if (bannerStyle == BannerConfig.NOT_INDICATOR || count < 2) {
            return;
        }
        float radius = 4 * getResources().getDisplayMetrics().density;
        float step = radius * 4;
        float width = step * (count - 1);
        float startX;
        if (indicatorGravity == BannerConfig.LEFT) {
            startX = step;
        } else if (indicatorGravity == BannerConfig.RIGHT) {
            startX = getWidth() - step - width;
        } else {
            startX = (getWidth() - width) / 2;
        }
        float y = getHeight() - step;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == viewPager.getCurrentItem() ? 0xFFFFFFFF : 0x88FFFFFF);
            canvas.drawCircle(startX + i * step, y, radius, dotPaint);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), items.get(position), view);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
