/*
 * Price at a point in time with a note; the price reads as 0 when missing, and the time is given
 * as year-month-day text.
 */
package com.android.administrator.learningdrops.model;

import com.android.administrator.shawbeframe.utils.DateUtils;

public class TimedPrice {
    private Long time;
    private Double price;
    private String note;

    public Double getPrice() {
        return price == null ? 0 : price;
    }

    /**
     * A null time gives "" without calling the formatter, and a formatter exception is printed and
     * also gives "".
     */
    public String getFormattedTime() {
        try {
            return time == null ? "" : DateUtils.formatMillis(time, DateUtils.YEAR_MONTH_DAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getNote() {
        return note;
    }
}
