/*
 * Extends BaseResponse with a list of CartItem entries parsed from the "productList" key.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.CartItem;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * description: 商品列表
 */

public class FavoriteItemsResponse extends BaseResponse {

    @Expose
    @SerializedName("productList")
    private List<CartItem> productList;

    /**
     * get商品列表
     *
     * @return 商品列表
     */
    public List<CartItem> getProductList() {
        // There is no default here, unlike the count getters, so a missing "productList" key gives
        // null rather than an empty list.
        return productList;
    }
}
