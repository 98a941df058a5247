/*
 * Carries one page of agency coupons plus their total face value. The page number and total page
 * count feed hasMore, which tells a caller whether another page exists.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.AgencyCoupon;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponPagePayload extends BaseResponse {
    @Expose
    @SerializedName("totalFaceValue")
    private Double totalFaceValue;
    @Expose
    @SerializedName("pageNo")
    private Integer pageNo;
    @Expose
    @SerializedName("totalPage")
    private Integer totalPage;
    @Expose
    @SerializedName("dataList")
    private List<AgencyCoupon> dataList;

    /**
     * A missing total becomes 0.0, so callers can display it without a null check.
     */
    public Double getTotalFaceValue() {
        return totalFaceValue == null ? 0 : totalFaceValue;
    }

    public List<AgencyCoupon> getDataList() {
        return dataList;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getTotalPage() {
        return totalPage == null ? 0 : totalPage;
    }

    /**
     * Tests the raw pageNo, which getPageNo also returns unchanged, so a null page number reports
     * no more pages; pageNo 1 with totalPage 1 gives false.
     */
    public boolean hasMore() {
        return null != pageNo && pageNo < getTotalPage();
    }
}
