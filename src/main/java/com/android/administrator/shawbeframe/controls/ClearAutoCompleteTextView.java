/*
 * Auto-complete field that shows a clear icon in the right compound-drawable slot while it has
 * focus and holds text; lifting a touch over that icon empties the field. initClearIcon registers
 * the view as its own focus listener and text watcher. The hasFocus field, written by the focus
 * callback, decides whether text changes may show the icon. onTouchEvent treats a non-null right
 * drawable as the sign that the icon is showing.
 */
package com.android.administrator.shawbeframe.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.administrator.shawbeframe.R;
import com.android.administrator.shawbeframe.utils.ResourceUtils;

public class ClearAutoCompleteTextView
        extends AppCompatAutoCompleteTextView
        implements TextWatcher, View.OnFocusChangeListener
{

    /**
     * Mirrors the last focus change so that text set while the field is unfocused does not show
     * the icon.
     */
    private boolean hasFocus;

    /**
     * The icon is kept here even when hidden, because hiding puts null in the right slot.
     */
    private Drawable clearIcon;

    public ClearAutoCompleteTextView(Context context)
    {
        super(context);
        initClearIcon(context);
    }

    public ClearAutoCompleteTextView(Context context, AttributeSet attrs)
    {
        // Passing editTextStyle as the default style lets it look like an edit field when
        // inflated.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initClearIcon(context);
    }

    /**
     *  初始化清空 XB
     * @param ctx 上下文
     */
    private void initClearIcon(Context ctx)
    {
        // Index 2 is the right drawable (left, top, right, bottom), so an icon set in XML is
        // reused; otherwise the default clear resource is loaded.
        clearIcon = getCompoundDrawables()[2];

        if (clearIcon == null)
        {
            clearIcon = ResourceUtils.getDrawable(ctx, R.drawable.xb_clear);
        }

        // Bounds must be set because setCompoundDrawables draws each drawable with its existing
        // bounds.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // Any later setOnFocusChangeListener call replaces this one and stops focus tracking.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && getText().length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (hasFocus)
        {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {

        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            if (getCompoundDrawables()[2] != null)
            {

                // A hit lies between the start of the total right padding, which includes the
                // icon, and the plain right padding. Example: width 400, total right padding 60
                // and right padding 10 accept 340 < x < 390. Vertical position is not checked.
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()))
                        && (event.getX() < (getWidth() - getPaddingRight()));

                  if (isInnerWidth)
                  {
                      setText("");
                  }
            }
        }

        // The event still reaches normal handling, so cursor placement and focus work as usual.
        return super.onTouchEvent(event);
    }

    /**
     *  设置 清空图标的显示与隐藏
     * @param visible 显示、隐藏
     */
    protected void setClearIconVisible(boolean visible)
    {
        // The other three compound drawables are kept as they are.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
}
