/*
 * Gson model of a notice with title, content and creation time, each returned as received.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notice {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("createTime")
    @Expose
    private Long createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        // Unlike several other models, a missing time is returned as null, not 0.
        return createTime;
    }
}
