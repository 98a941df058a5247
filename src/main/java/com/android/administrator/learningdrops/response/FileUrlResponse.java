/*
 * Extends BaseResponse with two strings returned after an upload, "fileHttp" and "src", and joins
 * them to give one full address.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * description: 上传文件后返回的信息
 */
public class FileUrlResponse extends BaseResponse {

    @Expose
    @SerializedName("fileHttp")
    private String fileHttp;

    @Expose
    @SerializedName("src")
    private String src;

    /**
     * 获取src
     *
     * @return src
     */
    public String getSrc() {
        return src;
    }

    /**
     * 获取完整地址
     *
     * @return 完整地址
     */
    public String getFullUrl() {
        // The two parts are joined as they are, with no separator added: fileHttp "base/" plus src
        // "a.png" gives "base/a.png".
        return fileHttp + src;
    }
}
