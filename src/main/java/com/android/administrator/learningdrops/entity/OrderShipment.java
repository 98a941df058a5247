/*
 * Read-only Gson target that pairs a Logistics object from "transport" with an OrderProduct list
 * from "productList"; both getters return the parsed values unchanged, so either may be null.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderShipment {

    @Expose
    @SerializedName("transport")
    private Logistics transport;

    @Expose
    @SerializedName("productList")
    private List<OrderProduct> productList;

    public Logistics getTransport() {
        return transport;
    }

    public List<OrderProduct> getProductList() {
        return productList;
    }
}
