/*
 * Collects order data parsed from JSON: a commodity, an account status, a coupon and an offlinePay
 * value. The coupon uses the entity package's Coupon class. Only getOfflinePay supplies a default;
 * the object getters return null when their key is absent.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.OrderCommodity;
import com.android.administrator.learningdrops.model.StatusInfo;
import com.android.administrator.learningdrops.entity.Coupon;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderInfoPayload extends BaseResponse {
    @Expose
    @SerializedName("offlinePay")
    private Integer offlinePay;
    @Expose
    @SerializedName("commodity")
    private OrderCommodity commodity;
    @Expose
    @SerializedName("account")
    private StatusInfo account;
    @Expose
    @SerializedName("coupon")
    private Coupon coupon;

    /**
     * A missing offlinePay becomes 0, so callers can compare it as an int without guarding against
     * null.
     */
    public Integer getOfflinePay() {
        return offlinePay == null ? 0 : offlinePay;
    }

    public OrderCommodity getCommodity() {
        return commodity;
    }

    public StatusInfo getAccount() {
        return account;
    }

    public Coupon getCoupon() {
        return coupon;
    }
}
