/*
 * Callbacks through which area-picking code adds or undoes a chosen Region, reads the level
 * setting and finishes the selection.
 */
package com.android.administrator.learningdrops.act.mall.area;

import com.android.administrator.learningdrops.entity.Region;

public interface SelectAreaListener {
    void addArea(Region region);

    int getLevel();

    void submit();

    void removeLast();
}
