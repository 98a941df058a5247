/*
 * Gson model for a course in a list: image, market and selling prices, popularity, course and
 * agency names, distance and id. Only getSellingPrice supplies a default; the other getters may
 * return null.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseSummary {
    @SerializedName("listImg")
    @Expose
    private String listImg;
    /**
     * Both prices are kept as the text the server sends and are not parsed here.
     */
    @SerializedName("marketPrice")
    @Expose
    private String marketPrice;
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;
    @SerializedName("popularity")
    @Expose
    private Integer popularity;
    @SerializedName("courseName")
    @Expose
    private String courseName;
    @SerializedName("agencyName")
    @Expose
    private String agencyName;
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("courseId")
    @Expose
    private Long courseId;

    public String getListImg() {
        return listImg;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getSellingPrice() {
        // A missing selling price reads as the text "0"; the market price has no such default.
        return sellingPrice ==  null ? "0" : sellingPrice;
    }

    public Integer getPopularity() {
        // Popularity has no default and can be null.
        return popularity;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public Double getDistance() {
        return distance;
    }

    public Long getCourseId() {
        return courseId;
    }
}
