/*
 * One message in the news list, filled by Gson through the serialized names, with each getter
 * returning its field unchanged.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No getter supplies a default. Unboxing a missing id, time or status to a primitive throws
 * NullPointerException.
 */
public class NewsMessage {
    /**
     * The JSON key is messageId, so a response that names it only id leaves this null.
     */
    @SerializedName("messageId")
    @Expose
    private Long messageId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("createTime")
    @Expose
    private Long createTime;

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("status")
    @Expose
    private Integer status;


    public Long getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getStatus() {
        return status;
    }
}
