/*
 * Represents a coupon parsed from JSON, with face value and expiry reading as zero and status as
 * -1 when missing.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coupon {

    @SerializedName("couponId")
    @Expose
    private Integer couponId;

    @SerializedName("faceValue")
    @Expose
    private Double faceValue;

    @SerializedName("useAgencyName")
    @Expose
    private String useAgencyName;

    @SerializedName("validityEnd")
    @Expose
    private Long validityEnd;

    @SerializedName("status")
    @Expose
    private Integer status;

    public Integer getCouponId() {
        return couponId;
    }

    public Double getFaceValue() {
        return null == faceValue ? 0 : faceValue;
    }

    public String getUseAgencyName() {
        return useAgencyName;
    }

    public Long getValidityEnd() {
        return null == validityEnd ? 0 : validityEnd;
    }

    /**
     * Unlike the numeric fields, a missing status becomes -1 rather than 0, so an absent value
     * stays distinguishable from a status of 0.
     */
    public Integer getStatus() {
        return null == status ? -1 : status;
    }


}
