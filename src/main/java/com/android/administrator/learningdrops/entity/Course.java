/*
 * Holds a course listing parsed by Gson: name, list image, market and group prices, and the
 * groupNum and participate counts. Every numeric getter returns 0 for an absent key, so callers
 * can do arithmetic on the results without null checks. The name and image getters may return
 * null.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Course {
    @Expose
    @SerializedName("marketPrice")
    private Double marketPrice;

    public Double getMarketPrice() {
        return marketPrice == null ? 0 : marketPrice;
    }

    @Expose
    @SerializedName("groupPrice")
    private Double groupPrice;

    public Double getGroupPrice() {
        return groupPrice == null ? 0 : groupPrice;
    }

    @Expose
    @SerializedName("courseName")
    private String courseName;

    public String getCourseName() {
        return courseName;
    }

    @Expose
    @SerializedName("listImg")
    private String listImg;

    public String getListImg() {
        return listImg;
    }

    @Expose
    @SerializedName("groupNum")
    private Integer groupNum;

    public Integer getGroupNum() {
        return groupNum == null ? 0 : groupNum;
    }

    @Expose
    @SerializedName("participate")
    private Integer participate;

    public Integer getParticipate() {
        return participate == null ? 0 : participate;
    }

}
