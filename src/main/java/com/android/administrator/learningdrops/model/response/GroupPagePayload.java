/*
 * Holds one page of reviews with paging counters. getPageNo and getTotalPage default missing
 * values to 0, and hasMore compares them.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.Review;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupPagePayload extends BaseResponse {
    @Expose
    @SerializedName("pageNo")
    private Integer pageNo;
    @Expose
    @SerializedName("totalPage")
    private Integer totalPage;
    @Expose
    @SerializedName("list")
    private List<Review> list;

    public List<Review> getList() {
        return list;
    }

    public Integer getPageNo() {
        return pageNo == null ? 0 : pageNo;
    }

    public Integer getTotalPage() {
        return totalPage == null ? 0 : totalPage;
    }

    /**
     * Unlike getPageNo, checks the raw field, so a missing page number gives false instead of
     * comparing 0 against the total.
     */
    public boolean hasMore() {
        return null != pageNo && pageNo < getTotalPage();
    }
}
