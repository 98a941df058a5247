/*
 * An advertisement's image and target link as parsed from JSON; both getters return the stored
 * strings, null when absent.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndexAd {

    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;

    @SerializedName("href")
    @Expose
    private String href;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getHref() {
        return href;
    }
}
