/*
 * Extends BaseResponse with one GroupDetail read from the "data" key and returns it unchanged from
 * getData.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupDataResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    private GroupDetail data;

    /**
     * 拼团详情
     *
     * @return data
     */
    public GroupDetail getData() {
        return data;
    }
}
