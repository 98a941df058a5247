package com.android.administrator.learningdrops.callback;

/**
 * 标签
 */
public interface Labeled {
    /**
     * Gives a title and subtitle text for display.
     */
    String getTitle();

    String getSubtitle();
}
