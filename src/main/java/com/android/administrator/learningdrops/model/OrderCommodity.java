/*
 * Describes one item line in an order, parsed from JSON by Gson: name, image, type, unit and total
 * price, seller name, chosen format and quantity. The type, price and quantity getters substitute
 * defaults for missing values; the others return what was parsed.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderCommodity {

    @SerializedName("commodityName")
    @Expose
    private String commodityName;

    @SerializedName("img")
    @Expose
    private String img;

    @SerializedName("commodityType")
    @Expose
    private Integer commodityType;

    @SerializedName("price")
    @Expose
    private Double price;

    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;

    @SerializedName("business")
    @Expose
    private String business;

    @SerializedName("formatId")
    @Expose
    private Integer formatId;

    @SerializedName("formatName")
    @Expose
    private String formatName;

    @SerializedName("agencyId")
    @Expose
    private Long agencyId;

    @SerializedName("commodityNum")
    @Expose
    private Integer commodityNum;

    public String getCommodityName() {
        return commodityName;
    }

    public String getImg() {
        return img;
    }

    /**
     * A missing type reads as -1, distinct from 0, so an absent type can be tested for explicitly.
     */
    public Integer getCommodityType() {
        return null == commodityType ? -1 : commodityType;
    }

    public Double getPrice() {
        return null == price ? 0 : price;
    }

    public String getBusiness() {
        return business;
    }

    public Long getAgencyId() {
        return agencyId;
    }

    public Integer getFormatId() {
        return formatId;
    }

    public String getFormatName() {
        return formatName;
    }

    public Integer getCommodityNum() {
        return null == commodityNum ? 0 : commodityNum;
    }

    /**
     * Unlike getPrice, this returns null when totalPrice is absent, and it is not derived from
     * price and quantity: a price of 10 and quantity 3 still give null if the key is missing.
     */
    public Double getTotalPrice() {
        return totalPrice;
    }


}
