/*
 * Holds a region's adcode and name parsed by Gson. Because it implements Serializable, instances
 * can be passed wherever Java serialization is required.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Region implements Serializable {
    @Expose
    @SerializedName("adcode")
    private Long adcode;

    public Long getAdcode() {
        return adcode;
    }

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
