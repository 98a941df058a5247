/*
 * Describes one product line of an order and also holds a review score and text for it. Gson fills
 * the product fields: title, image, ids, spec, price, originalPrice, storeName, quantity and num.
 * score and evaluate have setters, so a caller can record the review on the same object. specs
 * holds FileUrlResponse items and is the only field without Gson annotations.
 */
package com.android.administrator.learningdrops.entity;

import com.android.administrator.learningdrops.response.FileUrlResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderProduct {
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
    @SerializedName("originalPrice")
    private Double originalPrice;

    public Double getOriginalPrice() {
        return originalPrice == null ? 0 : originalPrice;
    }

    @Expose
    @SerializedName("storeName")
    private String storeName;

    public String getStoreName() {
        return storeName;
    }

    @Expose
    @SerializedName("quantity")
    private Integer quantity;

    public Integer getQuantity() {
        return quantity == null ? 0 : quantity;
    }

    @Expose
    @SerializedName("num")
    private Integer num;

    public Integer getNum() {
        return num == null ? 0 : num;
    }

    @Expose
    @SerializedName("score")
    private Integer score;

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * A missing score reads as 5, not 0, so an untouched line carries 5 until setScore changes it.
     */
    public Integer getScore() {
        return score == null ? 5 : score;
    }

    @Expose
    @SerializedName("evaluate")
    private String evaluate;

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getEvaluate() {
        return evaluate;
    }

    private List<FileUrlResponse> specs = new ArrayList<>();

    public List<FileUrlResponse> getSpecs() {
        return specs;
    }

    public void setSpecs(List<FileUrlResponse> specs) {
        this.specs = specs;
    }
}
