/*
 * Pairs a category's display name with its code, both read from JSON by Gson and returned as
 * stored, null when the key is absent.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryType {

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
