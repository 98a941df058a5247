/*
 * LitePal model for one remembered search. searchText is unique, so the same text cannot be stored
 * as two rows, and searchTime is the value the recent-search list sorts by.
 */
package com.android.administrator.learningdrops.act.mall.product.search.litepal;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class SearchRecord extends LitePalSupport{
    @Column(unique = true,defaultValue = "unknown")
    private String searchText;
    private Long searchTime;

    public String getSearchText() {
        return searchText;
    }

    public Long getSearchTime() {
        return searchTime;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setSearchTime(Long searchTime) {
        this.searchTime = searchTime;
    }
}
