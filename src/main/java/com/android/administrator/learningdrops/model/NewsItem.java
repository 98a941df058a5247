/*
 * One news list entry from JSON: id, list image, title and creation time, each returned as parsed.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsItem {

    @SerializedName("newsId")
    @Expose
    private Integer newsId;

    @SerializedName("listImg")
    @Expose
    private String listImg;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("createTime")
    @Expose
    private Long createTime;

    public Integer getNewsId() {
        return newsId;
    }

    public String getListImg() {
        return listImg;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns null when createTime is absent, so formatting it as a date needs a null check first.
     */
    public Long getCreateTime() {
        return createTime;
    }
}
