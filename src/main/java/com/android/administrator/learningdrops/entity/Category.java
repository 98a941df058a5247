/*
 * Holds a category's typeId and title as parsed by Gson. Both getters return null when the JSON
 * key is missing.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {
    @Expose
    @SerializedName("typeId")
    private Long typeId;

    public Long getTypeId() {
        return typeId;
    }

    @Expose
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
