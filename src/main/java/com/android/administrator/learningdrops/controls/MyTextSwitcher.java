package com.android.administrator.learningdrops.controls;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.entity.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows headline titles one at a time, sliding up to the next every 3 s.
 */
public class MyTextSwitcher extends TextSwitcher {

    private static final long INTERVAL = 3000;

    private final List<Category> items = new ArrayList<>();

    private int current;

    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            current = (current + 1) % items.size();
            setText(items.get(current).getTitle());
            postDelayed(this, INTERVAL);
        }
    };

    public MyTextSwitcher(Context context) {
        super(context);
    }

    public MyTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the single-line title views and the slide animations; call once before setItems.
     */
    public void initSwitcher() {
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                return textView;
            }
        });
        setInAnimation(getContext(), R.anim.slide_in_bottom);
        setOutAnimation(getContext(), R.anim.slide_out_up);
    }

    /**
     * Shows the first title at once and switches while there is more than one.
     */
    public void setItems(List<Category> list) {
        stopSwitching();
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        current = 0;
        if (!items.isEmpty()) {
            setCurrentText(items.get(0).getTitle());
            if (items.size() > 1) {
                postDelayed(switchTask, INTERVAL);
            }
        }
    }

    /**
     * The headline shown now, or null before any is set.
     */
    public Category getCurItem() {
        return items.isEmpty() ? null : items.get(current);
    }

    public void stopSwitching() {
        removeCallbacks(switchTask);
    }
}
