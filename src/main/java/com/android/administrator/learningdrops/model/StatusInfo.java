/*
 * Gson model of a status reply holding a status code, the oddMsg text and the numeric over value,
 * which reads as 0 when missing.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusInfo {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("oddMsg")
    @Expose
    private String oddMsg;
    @SerializedName("over")
    @Expose
    private Double over;

    public Integer getStatus() {
        // Status has no default and can be null.
        return status;
    }

    public String getOddMsg() {
        return oddMsg;
    }

    public Double getOver() {
        return over == null ? 0 : over;
    }
}
