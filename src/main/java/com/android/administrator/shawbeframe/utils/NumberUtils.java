package com.android.administrator.shawbeframe.utils;

import java.math.BigDecimal;

/**
 * Formats numbers with a fixed count of decimals.
 */
public class NumberUtils {

    /**
     * roundingMode is a BigDecimal rounding mode, e.g. BigDecimal.ROUND_HALF_UP (4): 12.345 with
     * scale 2 gives "12.35".
     */
    public static String format(double value, int scale, int roundingMode) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, roundingMode).toPlainString();
    }

    /**
     * Rounds half up to scale decimals and appends unit; stripZeros drops trailing zeros, so 1.5
     * gives "1.5KB" with it and "1.50KB" without.
     */
    public static String format(double value, int scale, boolean stripZeros, String unit) {
        BigDecimal number = new BigDecimal(String.valueOf(value)).setScale(scale, BigDecimal.ROUND_HALF_UP);
        if (stripZeros) {
            number = number.stripTrailingZeros();
        }
        return number.toPlainString() + unit;
    }
}
