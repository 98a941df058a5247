/*
 * Extends BaseResponse with an OrderInfo read from "data"; callers reach the order number through
 * getData().getOrderNum(), which needs getData to be non-null first.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.OrderInfo;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private OrderInfo data;

    /**
     * 订单信息获取
     *
     * @return 订单信息
     */
    public OrderInfo getData() {
        return data;
    }
}
