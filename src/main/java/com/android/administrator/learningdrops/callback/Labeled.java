package com.android.administrator.learningdrops.callback;

/**
 * 标签
 */
public interface Labeled {
    /**
     * Gives the start and end of the chosen date range.
     */
    String getStartDate();

    String getEndDate();
}
