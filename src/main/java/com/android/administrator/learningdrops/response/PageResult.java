/*
 * Gson target for one page of Evaluation items, holding the current page number and the total page
 * count. hasNextPage compares the two to decide whether another page should be requested. It does
 * not extend BaseResponse.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.Evaluation;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * description: 评论分页结果
 */

public class PageResult {

    @Expose
    @SerializedName("totalPage")
    private Integer totalPage;

    @Expose
    @SerializedName("pageNo")
    private Integer pageNo;

    @Expose
    @SerializedName("list")
    private List<Evaluation> list;


    /**
     * get总页数
     *
     * @return 总页数
     */
    public Integer getTotalPage() {
        return totalPage == null ? 0 : totalPage;
    }

    /**
     * get当前页码
     *
     * @return 当前页码
     */
    public Integer getPageNo() {
        // Unlike getTotalPage, this has no default and may return null, which is why hasNextPage
        // checks for null before it unboxes.
        return pageNo;
    }

    /**
     * get评价列表
     *
     * @return 评价列表
     */
    public List<Evaluation> getList() {
        return list;
    }

    /**
     * 是否请求下一页
     *
     * @return 判断条件
     */
    public boolean hasNextPage() {
        // pageNo 2 with totalPage 5 gives true; pageNo 5 gives false; a missing totalPage counts
        // as 0, so the result is false.
        return pageNo != null && pageNo < getTotalPage();
    }
}
