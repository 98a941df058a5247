/*
 * Extends BaseResponse with one page of OrderBrief items, the current page number and the total
 * page count. hasNextPage reports whether the current page is below the total.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.OrderBrief;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedListResponse extends BaseResponse {

    @Expose
    @SerializedName("totalPage")
    private Integer totalPage;

    @Expose
    @SerializedName("pageNo")
    private Integer pageNo;

    @Expose
    @SerializedName("list")
    private List<OrderBrief> list;


    /**
     * No zero default is applied, so this returns null when "totalPage" is missing.
     */
    public Integer getTotalPage() {
        Integer totalPage = this.totalPage;
        return this.totalPage;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public List<OrderBrief> getList() {
        return list;
    }

    public boolean hasNextPage() {
        // Both values are checked for null before the comparison unboxes them; pageNo 1 with
        // totalPage 3 gives true, and pageNo 3 with totalPage 3 gives false.
        return pageNo != null && getTotalPage() != null && pageNo < getTotalPage();
    }
}
