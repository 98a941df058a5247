/*
 * Wraps a single coupon under popCoupon. Its type is the model package's Coupon, written fully
 * qualified, not the entity Coupon that OrderInfoPayload uses.
 */
package com.android.administrator.learningdrops.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopCouponPayload extends BaseResponse {
    @Expose
    @SerializedName("popCoupon")
    private com.android.administrator.learningdrops.model.Coupon popCoupon;

    public com.android.administrator.learningdrops.model.Coupon getPopCoupon() {
        return popCoupon;
    }
}
