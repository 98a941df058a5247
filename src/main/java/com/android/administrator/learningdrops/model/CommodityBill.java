/*
 * Gson model for one purchase record: item name, creation time and amount, with the time and
 * amount read as 0 when absent.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommodityBill {
    @SerializedName("commodityName")
    @Expose
    private String commodityName;
    @SerializedName("createTime")
    @Expose
    private Long createTime;
    @SerializedName("money")
    @Expose
    private Double money;

    public String getCommodityName() {
        return commodityName;
    }

    public Long getCreateTime() {
        // A missing time reads as 0 rather than null, so callers can format it without a null
        // check.
        return createTime == null ? 0 : createTime;
    }

    public Double getMoney() {
        return money == null ? 0 : money;
    }
}
