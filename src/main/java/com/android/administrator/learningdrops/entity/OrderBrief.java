/*
 * Summarizes an order as parsed by Gson: its id, number, status and its products as
 * ActivityProduct entries. status has a setter, so the parsed status can be replaced locally
 * without reparsing.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderBrief {
    @Expose
    @SerializedName("orderId")
    private Long orderId;

    public Long getOrderId() {
        // Unlike Order, a missing orderId reads as 0L here rather than null.
        return orderId == null ? 0 : orderId;
    }

    @Expose
    @SerializedName("orderNum")
    private String orderNum;

    public String getOrderNum() {
        return orderNum;
    }

    @Expose
    @SerializedName("status")
    private Integer status;

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    @Expose
    @SerializedName("productList")
    private List<ActivityProduct> productList;

    public List<ActivityProduct> getProductList() {
        return productList;
    }

}
