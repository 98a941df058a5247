/*
 * Extends BaseResponse with one OrderShipment read from "data"; getData returns it unchanged, so
 * it is null when the response has no shipment.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.OrderShipment;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShipmentResponse extends BaseResponse{

    @Expose
    @SerializedName("data")
    private OrderShipment data;

    /**
     * 产品发货信息
     *
     * @return 发货信息
     */
    public OrderShipment getData() {
        return data;
    }
}
