/*
 * Extends BaseResponse with one Address read from the "data" key; getData returns it unchanged, so
 * it is null when the response holds no address.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.Address;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * description: 地址详情
 */

public class GroupDetailResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private Address data;

    /**
     * get地址
     *
     * @return 地址实体类
     */
    public Address getData() {
        return data;
    }
}
