/*
 * Holds one activity listing as read from JSON by Gson: each field is filled from the key named in
 * its @SerializedName, and every getter returns the stored value unchanged, so any key missing
 * from the payload comes back as null.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityItem {
    @SerializedName("collectId")
    @Expose
    private Long collectId;

    @SerializedName("img")
    @Expose
    private String img;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("marketPrice")
    @Expose
    private Double marketPrice;

    @SerializedName("sellingPrice")
    @Expose
    private Double sellingPrice;

    @SerializedName("popularity")
    @Expose
    private Integer popularity;

    /**
     * Start and end times are kept as the text received; nothing here parses or compares them.
     */
    @SerializedName("startTime")
    @Expose
    private String startTime;

    @SerializedName("endTime")
    @Expose
    private String endTime;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * No getter in this class substitutes a default, so unboxing getMarketPrice or getPopularity
     * into a primitive throws when the key was absent.
     */
    public Long getCollectId() {
        return collectId;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public Double getMarketPrice() {
        return marketPrice;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public Integer getPopularity() {
        return popularity;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAddress() {
        return address;
    }
}
