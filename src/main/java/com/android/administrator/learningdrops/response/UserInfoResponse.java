/*
 * Extends BaseResponse with one MemberCourse read from the "data" key; getData returns it
 * unchanged, so it is null when the response holds none.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.MemberCourse;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private MemberCourse data;

    /**
     * get个人数据
     *
     * @return 个人数据
     */
    public MemberCourse getData() {
        return data;
    }
}
