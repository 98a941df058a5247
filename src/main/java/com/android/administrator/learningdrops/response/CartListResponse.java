/*
 * Extends BaseResponse with the OrderProduct list parsed from the "productList" key and exposes it
 * through a single getter.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.OrderProduct;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartListResponse extends BaseResponse{

    @Expose
    @SerializedName("productList")
    private List<OrderProduct> productList;

    /**
     * 订单产品列表
     *
     * @return 产品
     */
    public List<OrderProduct> getProductList() {
        // Returned as parsed, with no empty-list default, so it is null when "productList" is
        // missing.
        return productList;
    }
}
