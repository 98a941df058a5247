/*
 * Describes one entry of a GroupList as parsed by Gson: a Long groupNum, an overNum count, a
 * nickname and an avatar. Only overNum substitutes 0 for a missing value; groupNum and the strings
 * return null.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupMember {
    @Expose
    @SerializedName("groupNum")
    private Long groupNum;

    public Long getGroupNum() {
        return groupNum;
    }

    @Expose
    @SerializedName("overNum")
    private Integer overNum;

    public Integer getOverNum() {
        return overNum == null ? 0 : overNum;
    }

    @Expose
    @SerializedName("nickName")
    private String nickName;

    public String getNickName() {
        return nickName;
    }

    @Expose
    @SerializedName("avatar")
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
