/*
 * Counts of sales across four channels, read from the JSON keys agency, course, activity and
 * product.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalesChannelCount {

    @SerializedName("agency")
    @Expose
    private Integer agency;

    @SerializedName("course")
    @Expose
    private Integer course;

    @SerializedName("activity")
    @Expose
    private Integer activity;

    @SerializedName("product")
    @Expose
    private Integer product;



    /**
     * Every getter maps a missing count to 0; with agency 3, course 1 and the other two absent,
     * the four getters sum to 4.
     */
    public Integer getAgency() {
        return null == agency ? 0 : agency;
    }

    public Integer getCourse() {
        return null == course ? 0 : course;
    }

    public Integer getActivity() {
        return null == activity ? 0 : activity;
    }

    public Integer getProduct() {
        return null == product ? 0 : product;
    }

}
