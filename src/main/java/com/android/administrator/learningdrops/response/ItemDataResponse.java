/*
 * Extends BaseResponse with a single ProductDetail read from the "data" key; getData hands it back
 * unchanged, so callers must allow for null.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.ProductDetail;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * description: 单条产品信息
 */

public class ItemDataResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private ProductDetail data;

    /**
     * 产品信息获取
     *
     * @return 产品信息
     */
    public ProductDetail getData() {
        return data;
    }
}
