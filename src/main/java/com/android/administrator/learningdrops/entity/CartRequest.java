/*
 * Carries the product id, spec id and quantity that Gson serializes into a cart request body. It
 * has setters only, so callers fill it in and hand it to the serializer.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartRequest {
    @Expose
    @SerializedName("productId")
    private Long productId;

    @Expose
    @SerializedName("specId")
    private Long specId;

    @Expose
    @SerializedName("num")
    private Integer num;

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }
}
