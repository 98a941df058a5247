/*
 * When justification is on, onDraw skips the TextView drawing and paints each line of the view's
 * layout itself, using the layout only to find where lines break. Each line loses its trailing
 * whitespace. If it falls short of the content width by less than the measured width of a
 * two-character sample, the gap is spread evenly between its characters. Otherwise the line is
 * drawn plain at the left padding. setTextJustify switches back to the default drawing.
 */
package com.android.administrator.shawbeframe.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 两端对齐（且只能中文）
 */
public class AlignAtTextView extends AppCompatTextView {

    private boolean justifyEnabled = true;

    public AlignAtTextView(Context context) {
        super(context);
    }

    public AlignAtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignAtTextView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private String trimTrailingSpace(String source) {
        char[] array = source.toCharArray();
        int index = array.length;

        // Any character at or below a space counts as whitespace, including the newline a layout
        // line ends with, so "ab \n" becomes "ab".
        while (index > 0 && array[index - 1] <= ' ') {
            index--;
        }

        return index < array.length ? source.substring(0, index) : source;
    }

    private void drawJustifiedText(Canvas g) {
        TextPaint paint = getPaint();
        String text = this.getText().toString();

        if (TextUtils.isEmpty(text))
            return;

        Layout layout = getLayout();
        int lineHeight = getLineHeight();

        // The first baseline is approximated as top padding plus text size, and each later line
        // steps down by the line height.
        int verticalPosition = (int) (this.getPaddingTop() + getTextSize());
        String aLine;

        for (int i = 0; i < layout.getLineCount(); i++) {
            // getLineEnd includes the line's trailing newline, which drawJustifiedLine strips
            // before measuring.
            aLine = text.substring(layout.getLineStart(i), layout.getLineEnd(i));
            drawJustifiedLine(g, aLine, verticalPosition, paint);
            verticalPosition += lineHeight;
        }
    }

    private void drawJustifiedLine(Canvas g, String line, int yPos, TextPaint p) {
        float xPos = this.getPaddingLeft();
        int viewWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();

        String aLine = trimTrailingSpace(line);
        float width = p.measureText(aLine);
        float remaining = viewWidth - width;
        float step;

        float maxStep = p.measureText("两字");
        char[] chars;

        // Larger gaps, such as a paragraph's short last line, stay ragged. Example: content width
        // 300 and text width 290 over 5 characters give a step of 10 / 4 = 2.5 after each
        // character.
        if (remaining > 0 && remaining < maxStep) {
            step = remaining / (aLine.length() - 1);
            chars = aLine.toCharArray();

            for (int i = 0; i < chars.length; ++i) {
                char aChar = chars[i];
                float aCharWidth = p.measureText(String.valueOf(aChar));
                g.drawText(String.valueOf(aChar), xPos, yPos, p);
                xPos += aCharWidth + step;
            }
        } else {
            g.drawText(aLine, xPos, yPos, p);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (!justifyEnabled) {
            super.onDraw(canvas);
            return;
        }

        drawJustifiedText(canvas);
    }

    /**
     * 设置两端对齐
     *
     * @param justifyEnabled true 对齐
     */
    public void setTextJustify(boolean justifyEnabled) {
        // This only stores the flag; onDraw reads it the next time the view is drawn.
        this.justifyEnabled = justifyEnabled;
    }
}
