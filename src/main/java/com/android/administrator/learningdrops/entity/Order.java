/*
 * Holds an order as parsed by Gson: its id, number, type name, time, realAmount, a nested Account
 * and the list of PayMethod options. time and realAmount read as 0 when absent. orderId, account
 * and payMethodList may be null, so callers must check them before use.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order {
    @Expose
    @SerializedName("orderTypeName")
    private String orderTypeName;

    @Expose
    @SerializedName("orderId")
    private Long orderId;

    public Long getOrderId() {
        return orderId;
    }

    @Expose
    @SerializedName("orderNum")
    private String orderNum;

    public String getOrderNum() {
        return orderNum;
    }

    @Expose
    @SerializedName("time")
    private Long time;

    public Long getTime() {
        return time == null ? 0 : time;
    }

    @Expose
    @SerializedName("realAmount")
    private Double realAmount;

    public Double getRealAmount() {
        // 0 is promoted to double here, so a missing amount returns 0.0.
        return realAmount == null ? 0 : realAmount;
    }

    @Expose
    @SerializedName("account")
    private Account account;

    public Account getAccount() {
        return account;
    }

    @Expose
    @SerializedName("payMethodList")
    private List<PayMethod> payMethodList;

    public List<PayMethod> getPayMethodList() {
        return payMethodList;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

}
