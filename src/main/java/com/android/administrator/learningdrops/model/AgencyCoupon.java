/*
 * Carries one agency coupon filled by Gson from JSON; the id and name getters pass values through,
 * while the expiry, status and money getters replace a missing value with zero.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgencyCoupon {

    @SerializedName("couponId")
    @Expose
    private Long couponId;

    @SerializedName("agencyId")
    @Expose
    private Long agencyId;

    @SerializedName("agencyName")
    @Expose
    private String agencyName;

    @SerializedName("validityEnd")
    @Expose
    private Long validityEnd;

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("money")
    @Expose
    private Double money;


    public Long getCouponId() {
        return couponId;
    }

    public Long getAgencyId() {
        return agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    /**
     * A missing expiry reads as 0, so a caller cannot tell an absent date from the value 0.
     */
    public Long getValidityEnd() {
        return null == validityEnd ? 0 : validityEnd;
    }

    public Integer getStatus() {
        return null == status ? 0 : status;
    }

    public Double getMoney() {
        // The conditional's numeric type is double, so the literal 0 becomes 0.0 and a null money
        // yields 0.0 rather than null.
        return null == money ? 0 : money;
    }


}
