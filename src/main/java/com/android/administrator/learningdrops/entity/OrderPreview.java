/*
 * Holds what Gson parses for an order preview: an Address, a deliveryMethod string, postage and
 * the ActivityProduct lines. Only postage has a default, 0 when absent. The address and the
 * product list may be null and must be checked before use.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderPreview {
    @Expose
    @SerializedName("address")
    private Address address;

    public Address getAddress() {
        return address;
    }

    @Expose
    @SerializedName("deliveryMethod")
    private String deliveryMethod;

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    @Expose
    @SerializedName("postage")
    private Double postage;

    public Double getPostage() {
        return postage == null ? 0 : postage;
    }

    @Expose
    @SerializedName("productList")
    private List<ActivityProduct> productList;

    public List<ActivityProduct> getProductList() {
        return productList;
    }
}
