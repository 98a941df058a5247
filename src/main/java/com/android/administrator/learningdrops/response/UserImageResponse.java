/*
 * Extends BaseResponse with the image path from "imgUrl" and a user id from "defaultSourceUserId"
 * that is sent back after an avatar upload.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * description: 上传头像返回
 */
public class UserImageResponse extends BaseResponse {

    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;

    @Expose
    @SerializedName("defaultSourceUserId")
    private Long defaultSourceUserId;

    /**
     * get头像路径
     *
     * @return 头像路径
     */
    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * 用户id
     *
     * @return id
     */
    public Long getDefaultSourceUserId() {
        // The int 0 is widened to long and boxed, so a missing id comes back as 0L instead of
        // null.
        return defaultSourceUserId == null ? 0 : defaultSourceUserId;
    }
}
