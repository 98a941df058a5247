/*
 * Represents one cart entry as parsed by Gson: the cart row id carProductId, product and spec ids,
 * title, image, spec name, unit price, chosen quantity and stock. The quantity, price and stock
 * getters return 0 when the key is absent. num is the one mutable field, so a quantity change can
 * be applied to the parsed item in place.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartItem {
    @Expose
    @SerializedName("carProductId")
    private Long carProductId;

    public Long getCarProductId() {
        return carProductId;
    }

    @Expose
    @SerializedName("productId")
    private Long productId;

    public Long getProductId() {
        return productId;
    }

    @Expose
    @SerializedName("specId")
    private Long specId;

    public Long getSpecId() {
        return specId;
    }

    @Expose
    @SerializedName("num")
    private Integer num;

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getNum() {
        return num == null ? 0 : num;
    }

    @Expose
    @SerializedName("productTitle")
    private String productTitle;

    public String getProductTitle() {
        return productTitle;
    }

    @Expose
    @SerializedName("coverImg")
    private String coverImg;

    public String getCoverImg() {
        return coverImg;
    }

    @Expose
    @SerializedName("specName")
    private String specName;

    public String getSpecName() {
        return specName;
    }


    @Expose
    @SerializedName("price")
    private Double price;

    public Double getPrice() {
        return price == null ? 0 : price;
    }

    @Expose
    @SerializedName("stockNum")
    private Integer stockNum;

    public Integer getStockNum() {
        // An absent stock reads as 0 instead of null, so unboxing the result to int cannot throw.
        return stockNum == null ? 0 : stockNum;
    }
}
