/*
 * Extends BaseResponse with a GroupMember list that Gson reads from the "group" key.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.GroupMember;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * description:分组信息
 */

public class GroupsResponse extends BaseResponse {

    @Expose
    @SerializedName("group")
    private List<GroupMember> group;

    /**
     * get分组列表
     *
     * @return 分组列表
     */
    public List<GroupMember> getGroup() {
        // Returned as parsed, so this is null rather than empty when "group" is missing from the
        // JSON.
        return group;
    }
}
