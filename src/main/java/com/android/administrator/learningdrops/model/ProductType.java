/*
 * Pairs a product type's display name with its code, both read by Gson from JSON and returned as
 * stored, null when absent.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductType {

    @SerializedName("typeName")
    @Expose
    private String typeName;

    @SerializedName("typeCode")
    @Expose
    private String typeCode;


    public String getTypeName() {
        return typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
