/*
 * Extends BaseResponse with one OrderPreview read from the "data" key; getData returns it
 * unchanged, or null if it is absent.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.OrderPreview;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeDataResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private OrderPreview data;

    public OrderPreview getData() {
        return data;
    }
}
