/*
 * Extends BaseResponse with a single string from the "content" key; getContent returns it
 * unchanged, or null when it is absent.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * description: 文字返回
 */

public class TextContentResponse extends BaseResponse {

    @Expose
    @SerializedName("content")
    private String content;


    /**
     * get内容
     *
     * @return 内容
     */
    public String getContent() {
        return content;
    }
}
