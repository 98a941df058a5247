/*
 * When justification is on, onDraw ignores the TextView layout and wraps the text itself. The
 * trimmed text is split into paragraphs on "\r\n" or a blank line, and each paragraph into lines
 * on "\n". Each line is wrapped greedily by adding measured character widths into a shared
 * StringBuffer until the content width is exceeded. A full line is drawn stretched by
 * drawJustifiedLine if the source line has an ASCII letter or digit, since that method keeps whole
 * words and numbers together; otherwise drawLine spaces every character. The last piece of each
 * source line is drawn unstretched. The regex helpers classify tokens and their first and last
 * characters.
 */
package com.android.administrator.shawbeframe.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 两端对齐
 */
public class AlignTextView  extends AppCompatTextView {

    /**
     * 对齐使能
     */
    private boolean justifyEnabled = true;

    /**
     * Only the attribute-taking constructors exist, so creating this view in code needs the
     * AttributeSet form.
     */
    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private String trimTrailingSpace(String source) {
        char[] array = source.toCharArray();
        int index = array.length;
        while (index > 0 && array[index - 1] <= ' ') {
            index--;
        }
        return (index < array.length ? source.substring(0, index) : source);
    }

    /**
     * 按段落和行绘制两端对齐的文本
     *
     * @param g 画布
     */
    private void drawText(Canvas g) {
        TextPaint paint = getPaint();
        String text = this.getText().toString();
        // Running width of the buffered line. Zero means no visible character has been taken yet,
        // which is how leading whitespace on a line is skipped.
        float startX = 0.0f;
        int viewWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();

        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The first baseline is approximated as top padding plus text size, then advanced by the
        // line height after each drawn line.
        int yPos = (int) (this.getPaddingTop() + getTextSize());

        StringBuffer sbf = new StringBuffer();
        text = trimTrailingSpace(text);
        // A single "\n" does not split here; it stays inside the paragraph and is split by the
        // inner loop. Example: "a\n\nb\nc" gives paragraphs "a" and "b\nc".
        String[] paragraphs = text.split("\r\n|\n\n");
        for (String paragraph : paragraphs) {
            if (TextUtils.isEmpty(paragraph)) {
                continue;
            }
            // The buffer is reused for every paragraph and line, so it is emptied before each new
            // paragraph.
            if (sbf.length() > 0) {
                sbf.delete(0, sbf.length());
            }
            // 保留段首的空白缩进
            String indent = trimTrailingSpace(paragraph);
            // Only the whitespace prefix is kept, so the buffer starts with the paragraph's indent
            // and startX holds its width.
            indent = leadingWhitespace(indent);
            // The indent is placed in the buffer and counted in startX. Because startX is reset
            // after every source line, only a paragraph's first line gets this indent.
            if (!TextUtils.isEmpty(indent)) {
                sbf.append(indent);
                startX = paint.measureText(indent);
            }
            // 查找换行
            String[] lines = paragraph.split("\n");
            for (String line : lines) {

                if (TextUtils.isEmpty(line)) {
                    continue;
                }

                // Lines with Latin letters or digits are rebuilt from their space-separated tokens
                // so that words stay whole when the line is stretched.
                if (containsLetterOrDigit(line)) {
                    StringBuffer joined = new StringBuffer();
                    // Runs of spaces give empty tokens, which the next check drops.
                    String words[] = trimTrailingSpace(line).split(" ");
                    int type = 0;
                    for (String s : words) {
                        if (TextUtils.isEmpty(s)) {
                            continue;
                        }
                        // Removes every whitespace character left inside the token, such as tabs.
                        String subStr = s.replaceAll("\\s*", "");
                        if (TextUtils.isEmpty(subStr)) {
                            continue;
                        }

                        String startStr = subStr.substring(0, 1);
                        // type records how the previous token ended: 1 for a digit, 2 for a
                        // letter, 0 for anything else. A space is put back only between two letter
                        // tokens or two digit tokens. Example: "abc def" stays "abc def", while
                        // "abc 123" becomes "abc123" and "中文 abc" becomes "中文abc".
                        if ((type == 1 && isDigits(startStr)) || (type == 2 && isLetters(startStr))) {
                            joined.append(" ");
                        }

                        String endStr = subStr.substring(subStr.length() - 1, subStr.length());
                        if (isDigits(endStr)) {
                            type = 1;
                        } else if (isLetters(endStr)) {
                            type = 2;
                        } else {
                            type = 0;
                        }
                        joined.append(subStr);
                    }

                    char[] chars = joined.toString().toCharArray();
                    for (char aChar : chars) {

                        // While startX is zero, whitespace is skipped, so wrapped lines never
                        // begin with a blank.
                        if (startX != 0.0f || aChar > ' ') {

                            float aCharWidth = paint.measureText(String.valueOf(aChar));
                            startX += aCharWidth;

                            // The current character overflows. The buffer, which does not yet hold
                            // it, is drawn stretched, and the character starts the next line: its
                            // width becomes startX, or zero if it is whitespace so that it is
                            // dropped.
                            if (startX > viewWidth) {
                                drawJustifiedLine(g, sbf, yPos, paint, true);
                                sbf.delete(0, sbf.length());
                                yPos += getLineHeight();

                                if (aChar <= ' ') { // 如果当前字符是空白，就清零
                                    startX = 0;
                                } else {
                                    startX = aCharWidth;
                                }
                            }

                            if (startX != 0) {
                                sbf.append(aChar);
                            }
                        }
                    }
                    // The remainder is drawn at its natural width. startX is reset so the next
                    // source line starts fresh and without the paragraph indent.
                    drawJustifiedLine(g, sbf, yPos, paint, false);
                    sbf.delete(0, sbf.length());
                    yPos += getLineHeight();
                    startX = 0.0f;
                } else {
                    // This path keeps the raw characters, spaces included, and stretches per
                    // character through drawLine.
                    char[] chars = line.toCharArray();
                    for (char aChar : chars) {

                        if (startX != 0.0f || aChar > ' ') {

                            float aCharWidth = paint.measureText(String.valueOf(aChar));
                            startX += aCharWidth;

                            if (startX > viewWidth) {
                                drawLine(g, sbf, yPos, paint, true);
                                sbf.delete(0, sbf.length());
                                yPos += getLineHeight();

                                if (aChar <= ' ') { // 如果当前字符是空白，就清零
                                    startX = 0;
                                } else {
                                    startX = aCharWidth;
                                }
                            }

                            if (startX != 0) {
                                sbf.append(aChar);
                            }
                        }
                    }
                    drawLine(g, sbf, yPos, paint, false);
                    sbf.delete(0, sbf.length());
                    yPos += getLineHeight();
                    startX = 0.0f;
                }
            }
        }
    }

    /**
     * 画一行字符串
     *
     * @param g      画布
     * @param sbf    字符串
     * @param yPos   基线纵坐标
     * @param p      画笔
     * @param isJust 是否两端对齐
     */
    private void drawLine(Canvas g, StringBuffer sbf, int yPos, TextPaint p, boolean isJust) {
        // Stretching spreads the spare width over the gaps between characters. Example: content
        // width 300 and text width 288 over 5 characters give a step of 3 after each character.
        float xPos = this.getPaddingLeft();
        char[] chars;
        if (isJust) {
            int viewWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
            float aCharWidth = p.measureText(sbf.toString());
            float remaining = viewWidth - aCharWidth;
            float step = remaining / (sbf.length() - 1);
            chars = sbf.toString().toCharArray();
            for (int n = 0; n < chars.length; ++n) {
                char aChar = chars[n];
                float charWidth = p.measureText(String.valueOf(aChar));
                g.drawText(String.valueOf(aChar), xPos, yPos, p);
                xPos += charWidth + step;
            }
        } else {
            // An empty buffer draws nothing, for example when a line held only whitespace.
            if (TextUtils.isEmpty(sbf.toString())) {
                return;
            }
            g.drawText(sbf.toString(), xPos, yPos, p);
        }
    }

    /**
     * 返回字符串开头的空白字符(ASCII码不大于32)
     *
     * @param source 源字符串
     * @return 开头的空白部分
     */
    private String leadingWhitespace(String source) {
        // Returns the prefix of characters at or below a space. The result is empty if there is
        // none and is the whole string if it is all whitespace.
        char[] array = source.toCharArray();
        int length = array.length;
        int startIndex = 0;
        while (startIndex < length && array[startIndex] <= ' ') {
            startIndex++;
        }
        return source.substring(0, startIndex);
    }

    /**
     * Each pure-letter or pure-digit token counts as one unit; any other token counts one per
     * character. The total minus one is the number of gaps that share the spare width. Example:
     * "中文abc 12" splits into "中文abc" (5) and "12" (1), giving 5 gaps. With width 300 and text 280,
     * each gap is 4.
     */
    private void drawJustifiedLine(Canvas g, StringBuffer sbf, int yPos, TextPaint p, boolean isJust) {
        float xPos = this.getPaddingLeft();
        String[] alphaNums;
        if (isJust) {
            int viewWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
            float width = p.measureText(sbf.toString());
            float unit;
            alphaNums = sbf.toString().split(" ");

            int unitCount = 0;
            for (String alphaNum : alphaNums) {
                if (isLetterOrDigitWord(alphaNum)) {
                    unitCount++;
                } else {
                    // Empty tokens from doubled spaces add nothing to the count.
                    unitCount = unitCount + alphaNum.length();
                }
            }
            unitCount--;
            unit = (viewWidth - width) / unitCount;
            int length = alphaNums.length;
            for (int i = 0; i < length; i++) {
                String s = alphaNums[i];
                String drawStr;
                if (i < length - 1) {
                    // The separating space is drawn with the word so the spacing matches the width
                    // measured for the whole buffer.
                    StringBuffer sb = new StringBuffer().append(s).append(" ");
                    drawStr = sb.toString();
                } else {
                    drawStr = s;
                }

                if (isLetterOrDigitWord(s)) {
                    float drawWidth = p.measureText(drawStr);
                    g.drawText(drawStr, xPos, yPos, p);
                    xPos = xPos + drawWidth + unit;
                } else {
                    char[] chars = s.toCharArray();
                    for (char aChar : chars) {
                        float charWidth = p.measureText(String.valueOf(aChar));
                        g.drawText(String.valueOf(aChar), xPos, yPos, p);
                        xPos += charWidth + unit;
                    }
                    if (i < length - 1) {
                        // The per-character path draws the token without its following space, so
                        // the space width is added here instead.
                        xPos += p.measureText(" ");
                    }
                }
            }
        } else {
            if (TextUtils.isEmpty(sbf.toString())) {
                return;
            }
            g.drawText(sbf.toString(), xPos, yPos, p);
        }
    }

    /**
     * 判断字符串中是否包含字母或数字
     *
     * @param str 字符串
     * @return 包含true，不包含false
     */
    private boolean containsLetterOrDigit(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Matches text without line terminators that holds at least one letter or digit.
        String strPattern = ".*[a-zA-Z0-9].*";
        Pattern pattern = Pattern.compile(strPattern);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 判断字符串是否为纯字母或纯数字
     *
     * @param str 字符串
     * @return true 纯字母或纯数字
     */
    private boolean isLetterOrDigitWord(String str) {
        // The empty check is needed because both alternatives of the pattern match an empty
        // string. Mixed tokens such as "abc1" do not match.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String strPattern = "([a-zA-Z]*|[0-9]*)";
        Pattern pattern = Pattern.compile(strPattern);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 判断字符串是否为数字
     *
     * @param str 字符串
     * @return true 数字
     */
    private boolean isDigits(String str) {
        // Called with single characters taken from a token's first or last position; only ASCII
        // digits pass. The empty guard is needed because the pattern accepts the empty string.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String strPattern = "[0-9]*";
        Pattern pattern = Pattern.compile(strPattern);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 判断字符串是否为纯字母
     *
     * @param str 字符串
     * @return true 单词
     */
    private boolean isLetters(String str) {
        // Only ASCII letters pass, so CJK characters count as neither letter nor digit here.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String strPattern = "[a-zA-Z]*";
        Pattern pattern = Pattern.compile(strPattern);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With justification off, the normal TextView drawing and its own layout are used.
        if (!justifyEnabled) {
            super.onDraw(canvas);
            return;
        }
        drawText(canvas);
    }

    /**
     * 设置两端对齐
     *
     * @param justifyEnabled true 对齐
     */
    public void setTextJustify(boolean justifyEnabled) {
        // This only stores the flag; it takes effect the next time the view is drawn.
        this.justifyEnabled = justifyEnabled;
    }
}
