/*
 * Describes one product line of an activity or order, filled by Gson from the JSON keys named in
 * each @SerializedName. The price, limit, count and stock getters return zero when the key was
 * absent. The id, title, spec, type and image getters pass null through unchanged. num is the only
 * field with a setter, so callers can change the chosen quantity after parsing.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityProduct {
    @Expose
    @SerializedName("productId")
    private Long productId;

    public Long getProductId() {
        return productId;
    }

    @Expose
    @SerializedName("productTitle")
    private String productTitle;

    public String getProductTitle() {
        return productTitle;
    }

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
    @SerializedName("activityType")
    private Integer activityType;

    public Integer getActivityType() {
        return activityType;
    }

    @Expose
    @SerializedName("price")
    private Double price;

    public Double getPrice() {
        // The int 0 is promoted to double in the conditional, so a missing price yields 0.0
        // instead of null.
        return price == null ? 0 : price;
    }

    @Expose
    @SerializedName("limitQuantity")
    private Integer limitQuantity;

    public Integer getLimitQuantity() {
        return limitQuantity == null ? 0 : limitQuantity;
    }

    @Expose
    @SerializedName("num")
    private Integer num;

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getNum() {
        return num == null ? 0 : num;
    }

    @Expose
    @SerializedName("coverImg")
    private String coverImg;

    public String getCoverImg() {
        return coverImg;
    }

    @Expose
    @SerializedName("stockNum")
    private Integer stockNum;

    public Integer getStockNum() {
        return stockNum == null ? 0 : stockNum;
    }
}
