/*
 * Models one balance change entry from JSON, with amount, remaining balance and time reading as
 * zero when absent.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceLog {

    @SerializedName("logDesc")
    @Expose
    private String logDesc;

    @SerializedName("amount")
    @Expose
    private Double amount;

    @SerializedName("over")
    @Expose
    private Double over;

    @SerializedName("logType")
    @Expose
    private Integer logType;

    @SerializedName("time")
    @Expose
    private Long time;

    public String getLogDesc() {
        return logDesc;
    }

    public Double getAmount() {
        return null == amount ? 0 : amount;
    }

    public Double getOver() {
        return null == over ? 0 : over;
    }

    /**
     * Maps logType to a display sign: 0 gives "-", 1 gives "+", and null or any other value gives
     * an empty string; for example, logType 1 with amount 20 can be shown as +20.
     */
    public String getSignSymbol() {
        if (null != logType) {
            if (0 == logType) {
                return "-";
            } else if (1 == logType) {
                return "+";
            }
        }
        return "";
    }

    public Long getTime() {
        return null == time ? 0 : time;
    }
}
