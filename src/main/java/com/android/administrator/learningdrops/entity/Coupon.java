/*
 * Carries the maxFaceValueCouponId and maxFaceValue keys parsed by Gson. A missing face value
 * reads as 0, while a missing id stays null.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coupon {
    @Expose
    @SerializedName("maxFaceValueCouponId")
    private Long maxFaceValueCouponId;

    public Long getMaxFaceValueCouponId() {
        return maxFaceValueCouponId;
    }

    @Expose
    @SerializedName("maxFaceValue")
    private Double maxFaceValue;

    public Double getMaxFaceValue() {
        return maxFaceValue == null ? 0 : maxFaceValue;
    }
}
