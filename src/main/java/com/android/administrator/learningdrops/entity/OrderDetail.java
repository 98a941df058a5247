/*
 * Holds a full order as parsed by Gson: number, realAmount, postage, createTime, status, an
 * OrderAddress and the list of OrderProduct lines. createTime and status read as 0 when absent.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetail {
    @Expose
    @SerializedName("orderNum")
    private String orderNum;

    public String getOrderNum() {
        return orderNum;
    }

    @Expose
    @SerializedName("realAmount")
    private Double realAmount;

    public Double getRealAmount() {
        // Unlike Order.getRealAmount, this returns null for a missing amount, and getPostage does
        // the same. Both need a null check before unboxing.
        return realAmount;
    }

    @Expose
    @SerializedName("postage")
    private Double postage;

    public Double getPostage() {
        return postage;
    }

    @Expose
    @SerializedName("createTime")
    private Long createTime;

    public Long getCreateTime() {
        return createTime == null ? 0 : createTime;
    }

    @Expose
    @SerializedName("status")
    private Integer status;

    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    @Expose
    @SerializedName("address")
    private OrderAddress address;

    public OrderAddress getAddress() {
        return address;
    }

    @Expose
    @SerializedName("productList")
    private List<OrderProduct> productList;

    public List<OrderProduct> getProductList() {
        return productList;
    }
}
