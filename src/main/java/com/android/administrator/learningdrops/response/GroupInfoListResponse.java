/*
 * Extends BaseResponse with a list of Address entries parsed from the "list" key.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.Address;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * description:地址列表
 */
public class GroupInfoListResponse extends BaseResponse {

    @Expose
    @SerializedName("list")
    private List<Address> list;

    /**
     * get地址结果集
     *
     * @return 结果集
     */
    public List<Address> getList() {
        // Has no empty-list default, so this is null when the "list" key is absent.
        return list;
    }
}
