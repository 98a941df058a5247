/*
 * Holds two lists and has setters only, so it is built in code and written out by Gson, with the
 * lists under the keys "userCouponId" and "product".
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponUsage {

    /**
     * The field is a list, but its JSON key "userCouponId" is singular.
     */
    @Expose
    @SerializedName("userCouponId")
    private List<Long> userCouponIds;

    @Expose
    @SerializedName("product")
    private List<CartRequest> products;

    public void setUserCouponIds(List<Long> userCouponIds) {
        this.userCouponIds = userCouponIds;
    }

    public void setProducts(List<CartRequest> products) {
        this.products = products;
    }
}
