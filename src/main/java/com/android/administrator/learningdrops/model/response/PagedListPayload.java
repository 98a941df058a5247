/*
 * Holds one page of ActivityItem entries with the page number and total page count.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.ActivityItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedListPayload extends BaseResponse {

    @Expose
    @SerializedName("pageNo")
    private Integer pageNo;
    @Expose
    @SerializedName("totalPage")
    private Integer totalPage;
    @Expose
    @SerializedName("list")
    private List<ActivityItem> list;

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getTotalPage() {
        return null == totalPage ? 0 : totalPage;
    }

    public List<ActivityItem> getList() {
        return list;
    }

    /**
     * True only when pageNo is present and smaller than the total; a missing total counts as 0, so
     * pageNo 1 with no total gives false.
     */
    public boolean hasMore() {
        return null != pageNo  && pageNo < getTotalPage();
    }
}
