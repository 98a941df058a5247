/*
 * Holds a product page as parsed by Gson. It carries titles, the cover and reveal images, content
 * detail strings, price, originalPrice and postage. It also carries status, the current spec id
 * and name, the spec list, the cart count, and the collect, referrerStatus and buyStatus flags. It
 * has no setters, so it is read-only after parsing. The getters for postage, price, originalPrice,
 * collect, referrerStatus and buyStatus default to 0. status, carProductNum, curSpecId and the
 * lists return null when absent.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetail {
    @Expose
    @SerializedName("productTitle")
    private String productTitle;

    public String getProductTitle() {
        return productTitle;
    }

    @Expose
    @SerializedName("productViceTitle")
    private String productViceTitle;

    public String getProductViceTitle() {
        return productViceTitle;
    }

    @Expose
    @SerializedName("postage")
    private Double postage;

    public Double getPostage() {
        return postage == null ? 0 : postage;
    }

    @Expose
    @SerializedName("coverImg")
    private String coverImg;

    public String getCoverImg() {
        return coverImg;
    }

    @Expose
    @SerializedName("revealImg")
    private List<String> revealImg;

    public List<String> getRevealImg() {
        return revealImg;
    }

    @Expose
    @SerializedName("contentDetails")
    private List<String> contentDetails;

    public List<String> getContentDetails() {
        return contentDetails;
    }

    @Expose
    @SerializedName("status")
    private Integer status;

    public Integer getStatus() {
        // There is no default here: a missing status comes back null, so callers must null-check
        // it before unboxing.
        return status;
    }

    @Expose
    @SerializedName("curSpecId")
    private Long curSpecId;

    public Long getCurSpecId() {
        return curSpecId;
    }

    @Expose
    @SerializedName("price")
    private Double price;

    public Double getPrice() {
        // 0 widens to double, so a missing price yields 0.0.
        return price == null ? 0 : price;
    }

    @Expose
    @SerializedName("originalPrice")
    private Double originalPrice;

    public Double getOriginalPrice() {
        return originalPrice == null ? 0 : originalPrice;
    }

    @Expose
    @SerializedName("carProductNum")
    private Integer carProductNum;

    public Integer getCarProductNum() {
        // Returns null, not 0, when carProductNum is absent; check it before showing it or adding
        // to it.
        return carProductNum;
    }

    @Expose
    @SerializedName("specList")
    private List<ProductSpecItem> specList;

    public List<ProductSpecItem> getSpecList() {
        return specList;
    }

    @Expose
    @SerializedName("curSpecName")
    private String curSpecName;

    public String getCurSpecName() {
        return curSpecName;
    }

    @Expose
    @SerializedName("collect")
    private Integer collect;

    public Integer getCollect() {
        // An absent collect reads as 0, the same as an explicit 0 from the server.
        return collect == null ? 0 : collect;
    }

    @Expose
    @SerializedName("referrerStatus")
    private Integer referrerStatus;

    public Integer getReferrerStatus() {
        return referrerStatus == null ? 0 : referrerStatus;
    }

    @Expose
    @SerializedName("buyStatus")
    private Integer buyStatus;

    public Integer getBuyStatus() {
        return buyStatus == null ? 0 : buyStatus;
    }
}
