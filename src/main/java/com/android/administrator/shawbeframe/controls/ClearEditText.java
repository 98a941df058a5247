/*
 * Edit field that shows a clear icon in the right compound-drawable slot while it has focus and
 * holds text; lifting a touch over that icon empties the field. initClearIcon registers the view
 * as its own focus listener and text watcher. hasFocus, written by the focus callback, decides
 * whether text changes may show the icon. onTouchEvent treats a non-null right drawable as the
 * sign that the icon is showing.
 */
package com.android.administrator.shawbeframe.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.administrator.shawbeframe.R;

public class ClearEditText
        extends AppCompatEditText
        implements TextWatcher, View.OnFocusChangeListener
{

    /**
     * Mirrors the last focus change so that text set while the field is unfocused does not show
     * the icon.
     */
    private boolean hasFocus;

    private Drawable clearIcon;

    public ClearEditText(Context context)
    {
        // All constructors reach the three-argument one, so initClearIcon runs exactly once.
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr)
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
        // Index 2 is the right drawable, so an icon set in XML is reused; otherwise the default
        // clear resource is loaded.
        clearIcon = getCompoundDrawables()[2];

        if (clearIcon == null)
        {
            clearIcon = ContextCompat.getDrawable(ctx, R.drawable.xb_clear);
        }

        // Bounds are needed because setCompoundDrawables uses each drawable's existing bounds.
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
                // icon, and the plain right padding. Example: width 400, 60 and 10 accept 340 < x
                // < 390. Vertical position is ignored.
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()))
                        && (event.getX() < (getWidth() - getPaddingRight()));

                  if (isInnerWidth)
                  {
                      setText("");
                  }
            }
        }

        // Normal touch handling still runs, so the cursor and focus behave as usual.
        return super.onTouchEvent(event);
    }

    /**
     *  设置 清空图标的显示与隐藏
     * @param visible 显示、隐藏
     */
    protected void setClearIconVisible(boolean visible)
    {
        // The left, top and bottom drawables are preserved.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
}
