/*
 * Extends BaseResponse and implements Serializable, adding a Region list read from the "list" key.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.Region;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FavoriteListResponse extends BaseResponse implements Serializable {

    @Expose
    @SerializedName("list")
    private List<Region> list;


    public List<Region> getList() {
        // Returned unchanged, and null when "list" is missing; Java serialization of an instance
        // also needs each Region to be Serializable.
        return list;
    }
}
