/*
 * Gson model of a payment result holding status, pay method, order id and price paid; only
 * getPayMethod defaults, reading a missing value as 0.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayResult {
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("payMethod")
    @Expose
    private Integer payMethod;

    @SerializedName("orderId")
    @Expose
    private Long orderId;

    @SerializedName("realPrice")
    @Expose
    private Double realPrice;

    public Integer getStatus() {
        // Status has no default and can be null.
        return status;
    }

    public Integer getPayMethod() {
        return payMethod == null ? 0 : payMethod;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Double getRealPrice() {
        return realPrice;
    }
}
