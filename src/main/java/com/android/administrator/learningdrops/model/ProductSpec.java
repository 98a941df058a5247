/*
 * One purchasable format of a product from JSON, with its name, market and selling prices and
 * stock.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductSpec {

    @SerializedName("formatId")
    @Expose
    private Integer formatId;

    @SerializedName("formatName")
    @Expose
    private String formatName;

    @SerializedName("marketPrice")
    @Expose
    private Double marketPrice;

    @SerializedName("sellingPrice")
    @Expose
    private Double sellingPrice;

    @SerializedName("stock")
    @Expose
    private Integer stock;

    public Integer getFormatId() {
        return formatId;
    }

    public String getFormatName() {
        return formatName;
    }

    public Double getMarketPrice() {
        return marketPrice;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    /**
     * The only getter in this class that returns a primitive: a missing stock becomes 0, so a
     * check such as stock > 0 never throws, while the price getters may still return null.
     */
    public int getStock() {
        return null == stock ? 0 : stock;
    }
}
