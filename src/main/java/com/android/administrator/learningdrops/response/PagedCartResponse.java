/*
 * Extends BaseResponse with one page of OrderProduct items, the current page number and the total
 * page count. hasNextPage uses the two numbers to decide whether more pages remain.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.OrderProduct;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedCartResponse extends BaseResponse{

    @Expose
    @SerializedName("totalPage")
    private Integer totalPage;

    @Expose
    @SerializedName("pageNo")
    private Integer pageNo;

    @Expose
    @SerializedName("list")
    private List<OrderProduct> list;

    /**
     * get总页数
     *
     * @return 总页数
     */
    public Integer getTotalPage() {
        // A missing total is returned as 0, so the comparison in hasNextPage is false and paging
        // stops.
        return totalPage == null ? 0 : totalPage;
    }

    /**
     * get当前页码
     *
     * @return 当前页码
     */
    public Integer getPageNo() {
        // There is no default here, so this may be null; hasNextPage checks for that before
        // unboxing.
        return pageNo;
    }

    /**
     * get产品列表
     *
     * @return 产品列表
     */
    public List<OrderProduct> getList() {
        return list;
    }

    /**
     * 是否请求下一页
     *
     * @return 判断条件
     */
    public boolean hasNextPage() {
        // pageNo 1 with totalPage 3 gives true; pageNo 3 with totalPage 3 gives false, as does a
        // null pageNo.
        return pageNo != null && pageNo < getTotalPage();
    }
}
