package com.android.administrator.shawbeframe.tools;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an amount of money be typed: digits with at most one point and two decimals.
 */
public class AmountInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // null keeps the edit, "" drops it
        return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
    }
}
