/*
 * Describes a banner image and where tapping it leads, read from JSON.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerLink {

    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;

    @SerializedName("linkType")
    @Expose
    private Integer linkType;

    @SerializedName("linkContent")
    @Expose
    private String linkContent;


    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * A missing linkType reads as 0, so comparisons against the result never unbox a null.
     */
    public Integer getLinkType() {
        return null == linkType ? 0 : linkType;
    }

    public String getLinkContent() {
        return linkContent;
    }
}
