/*
 * One trial course entry from JSON with its id, number, list image, status, agency name and course
 * name.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrialCourseEntry {
    @SerializedName("tryId")
    @Expose
    private Long tryId;

    /**
     * tryNum is kept as a String, so leading zeros or non-digit characters survive exactly as
     * sent.
     */
    @SerializedName("tryNum")
    @Expose
    private String tryNum;

    @SerializedName("listImg")
    @Expose
    private String listImg;

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("agencyName")
    @Expose
    private String agencyName;

    @SerializedName("courseName")
    @Expose
    private String courseName;



    public String getListImg() {
        return listImg;
    }

    /**
     * A missing status reads as 0, which cannot be told apart from an explicit status of 0.
     */
    public Integer getStatus() {
        return null == status ? 0 : status;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTryNum() {
        return tryNum;
    }

    public Long getTryId() {
        return tryId;
    }


}
