/*
 * Holds a typeId and typeName parsed by Gson. setTypeName lets a caller replace the name after
 * parsing, and neither getter substitutes a default for a missing key.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductType {
    @Expose
    @SerializedName("typeId")
    private Long typeId;

    public Long getTypeId() {
        return typeId;
    }

    @Expose
    @SerializedName("typeName")
    private String typeName;

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
