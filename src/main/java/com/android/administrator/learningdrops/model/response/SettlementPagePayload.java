/*
 * Holds one page of commodity bills together with settled and unsettled totals and paging
 * counters. The amount getters and getTotalPage default a missing value to 0. getPageNo returns
 * the raw, possibly null page number, which hasMore also checks.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.CommodityBill;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettlementPagePayload extends BaseResponse {

    @Expose
    @SerializedName("pageNo")
    private Integer pageNo;
    @Expose
    @SerializedName("totalPage")
    private Integer totalPage;
    @Expose
    @SerializedName("settled")
    private Double settled;
    @Expose
    @SerializedName("unsettlement")
    private Double unsettlement;
    @Expose
    @SerializedName("dataList")
    private List<CommodityBill> dataList;

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getTotalPage() {
        return totalPage == null ? 0 : totalPage;
    }

    public List<CommodityBill> getDataList() {
        return dataList;
    }

    public Double getSettled() {
        // The int literal 0 is promoted to double and boxed, so a missing amount comes back as
        // 0.0.
        return settled == null ? 0 : settled;
    }

    public Double getUnsettlement() {
        return unsettlement == null ? 0 : unsettlement;
    }

    /**
     * pageNo 2 with totalPage 2 gives false, and a null pageNo always gives false.
     */
    public boolean hasMore() {
        return null != pageNo && pageNo < getTotalPage();
    }
}
