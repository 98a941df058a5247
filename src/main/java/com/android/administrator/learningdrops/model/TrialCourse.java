/*
 * Gson model of a trial course application: course, price, image, teaching address and
 * coordinates, status, apply time, description, review message and agency. getStatusText maps the
 * status codes to text. Several getters read a missing value as 0 or "", and getTeacLng and
 * getTeacLat parse the coordinate strings.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrialCourse {
    @SerializedName("tryNum")
    @Expose
    private String tryNum;

    @SerializedName("courseId")
    @Expose
    private Long courseId;

    @SerializedName("courseName")
    @Expose
    private String courseName;

    @SerializedName("price")
    @Expose
    private Double price;

    @SerializedName("listImg")
    @Expose
    private String listImg;


    @SerializedName("teacAddress")
    @Expose
    private String teacAddress;


    @SerializedName("teacLng")
    @Expose
    private String teacLng;

    @SerializedName("teacLat")
    @Expose
    private String teacLat;


    @SerializedName("status")
    @Expose
    private Integer status;// 状态：0-待回复，1-已回复，2-已过期，3-取消申请，4-完成

    @SerializedName("applyTime")
    @Expose
    private Long applyTime;


    @SerializedName("tryDesc")
    @Expose
    private String tryDesc;


    /**
     * The JSON key "auditMag" is not the field name; the key must match the server's spelling or
     * the message stays null and reads as "".
     */
    @SerializedName("auditMag")
    @Expose
    private String auditMsg;

    @SerializedName("agencyName")
    @Expose
    private String agencyName;
    // getter
    public String getTryNum() {
        return tryNum;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public Double getPrice() {
        // A missing price reads as 0.
        return price == null ? 0 : price;
    }

    public String getListImg() {
        return listImg;
    }


    public String getTeacAddress() {
        return teacAddress;
    }

    /**
     * A missing status reads as pending reply, the same as code 0. Codes 0 to 4 map to the texts
     * on the status field, and any other code gives the text meaning unknown.
     */
    public String getStatusText() {
        if (status != null) {
            if (status == 0) return "待回复";
            else if (status == 1) return "已回复";
            else if (status == 2) return "已过期";
            else if(status == 3) return "取消申请";
            else if (status == 4) return "完成";
            else
                return "未知";
        }
        return "待回复";
    }

    public Long getApplyTime() {
        // A missing apply time reads as 0.
        return applyTime == null ? 0 : applyTime;
    }

    public String getTryDesc() {
        // The description and the review message below read as "" when missing, so they can be
        // shown without a null check.
        return tryDesc == null ? "" : tryDesc;
    }

    public String getAuditMsg() {
        return auditMsg == null ? "" : auditMsg;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public Double getTeacLng() {
        // Null or "" gives null; other text goes through Double.valueOf and throws
        // NumberFormatException when it is not numeric, for example "abc".
        return teacLng == null || "".equals(teacLng) ? null : Double.valueOf(teacLng);
    }
    public Double getTeacLat() {
        // Same parsing as getTeacLng, applied to the latitude string.
        return teacLat == null || "".equals(teacLat) ? null : Double.valueOf(teacLat);
    }

}
