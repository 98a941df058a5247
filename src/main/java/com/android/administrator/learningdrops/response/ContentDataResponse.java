/*
 * Extends BaseResponse with a single OrderDetail read from the "data" key; getData returns it
 * unchanged, or null when the response carried no such object.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.OrderDetail;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentDataResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private OrderDetail data;

    public OrderDetail getData() {
        return data;
    }
}
