/*
 * Wraps a groupNumber count and a list of GroupMember entries parsed by Gson. The count reads as 0
 * when absent, but the list may be null.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupList {
    @Expose
    @SerializedName("groupNumber")
    private Integer groupNumber;

    public Integer getGroupNumber() {
        return groupNumber == null ? 0 : groupNumber;
    }

    @Expose
    @SerializedName("groupList")
    private List<GroupMember> groupList;

    public List<GroupMember> getGroupList() {
        return groupList;
    }
}
