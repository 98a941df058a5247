/*
 * Lets a container switch a product list's nested scrolling on or off and reload the list.
 */
package com.android.administrator.learningdrops.act.mall.product.classify;

public interface ClassifyListView {
    void setNestedScrollEnabled(boolean enable);
    void refresh();
}
