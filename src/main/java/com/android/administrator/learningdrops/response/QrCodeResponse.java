/*
 * Extends BaseResponse with one string from the "qrCode" key, which getQrCode returns unchanged.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QrCodeResponse extends BaseResponse {

    @Expose
    @SerializedName("qrCode")
    private String qrCode;

    /**
     * get二维码
     *
     * @return 二维码
     */
    public String getQrCode() {
        return qrCode;
    }
}
