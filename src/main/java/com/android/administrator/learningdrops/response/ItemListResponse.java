/*
 * Extends BaseResponse with a list of ProductType entries parsed from the "list" key.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.ProductType;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * description: 订单产品情况
 */

public class ItemListResponse extends BaseResponse {

    @Expose
    @SerializedName("list")
    private List<ProductType> list;

    /**
     * 产品列表
     *
     * @return 产品列表
     */
    public List<ProductType> getList() {
        // Has no default, so this is null when "list" is missing from the response.
        return list;
    }
}
