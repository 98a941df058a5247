/*
 * Holds an account balance and status parsed by Gson from the JSON keys over and status. Both
 * getters turn a missing value into zero.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Account {

    @Expose
    @SerializedName("over")
    private Double overAmount;

    public Double getOverAmount() {
        return overAmount == null ? 0 : overAmount;
    }

    @Expose
    @SerializedName("status")
    private Integer status;

    public Integer getStatus() {
        return status == null ? 0 : status;
    }
}
