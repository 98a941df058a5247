/*
 * Extends BaseResponse with one Order read from the "data" key; getData returns it unchanged, so
 * it is null when the response carries no order.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.Order;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetailResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private Order data;

    /**
     * get订单
     *
     * @return 订单
     */
    public Order getData() {
        return data;
    }
}
