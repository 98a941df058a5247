/*
 * Extends BaseResponse with one Notice read from the "newsDetails" key; getNewsDetails returns it
 * unchanged, or null when it is absent.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.model.Notice;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsDetailResponse extends BaseResponse {

    @Expose
    @SerializedName("newsDetails")
    private Notice newsDetails;

    /**
     * get消息详情
     *
     * @return 消息详情
     */
    public Notice getNewsDetails() {
        return newsDetails;
    }
}
