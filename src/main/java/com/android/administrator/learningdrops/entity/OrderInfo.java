/*
 * Read-only Gson target that keeps the order number from the "orderNum" key; it stays null if the
 * key is absent.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderInfo {

    @Expose
    @SerializedName("orderNum")
    private String orderNum;

    public String getOrderNum() {
        return orderNum;
    }
}
