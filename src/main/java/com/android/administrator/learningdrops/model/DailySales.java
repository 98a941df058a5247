/*
 * One day's sales total from JSON; getSumPrice returns 0.0 when sumPrice is absent, and the day is
 * kept as the raw text received.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailySales {

    @SerializedName("sumPrice")
    @Expose
    private Double sumPrice;

    @SerializedName("time")
    @Expose
    private String time;


    public Double getSumPrice() {
        return null == sumPrice ? 0 : sumPrice;
    }

    public String getTime() {
        return time;
    }
}
