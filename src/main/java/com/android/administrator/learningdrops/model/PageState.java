/*
 * Paging parameters: pageNum and pageSize are fixed when built, and page is a separate value that
 * callers can change.
 */
package com.android.administrator.learningdrops.model;

public class PageState {
    private int pageSize;
    private int pageNum;
    /**
     * Separate from pageNum; it stays 0 until setPage is called.
     */
    private int page;

    public PageState(int pageNum, int pageSize) {
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public int getPageNum() {
        return pageNum;
    }
}
