/*
 * Extends BaseResponse with one product count, parsed from the "carProductNum" key.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * description:  返回产品数量
 */
public class CarProductResponse extends BaseResponse {

    @Expose
    @SerializedName("carProductNum")
    private Integer carProductNum;

    /**
     * get产品数量
     *
     * @return 产品数量
     */
    public Integer getCarProductNum() {
        // A missing or null count is returned as 0, so callers can unbox the result without
        // checking for null first.
        return carProductNum == null ? 0 : carProductNum;
    }
}
