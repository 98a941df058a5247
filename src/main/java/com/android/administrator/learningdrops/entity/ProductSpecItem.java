/*
 * Describes one spec of a product, parsed by Gson: specId, specName, price and stockNum.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductSpecItem {
    @Expose
    @SerializedName("specId")
    private Long specId;

    public Long getSpecId() {
        return specId;
    }

    @Expose
    @SerializedName("specName")
    private String specName;

    public String getSpecName() {
        return specName;
    }

    @Expose
    @SerializedName("price")
    private Double price;

    public Double getPrice() {
        // Unlike stockNum, a missing price is returned as null, so callers must check it before
        // unboxing.
        return price;
    }

    @Expose
    @SerializedName("stockNum")
    private Integer stockNum;

    public Integer getStockNum() {
        return stockNum == null ? 0 : stockNum;
    }
}
