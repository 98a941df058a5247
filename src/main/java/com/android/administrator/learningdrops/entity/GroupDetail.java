/*
 * Describes a group as parsed by Gson: headName, overTime, overNum and the list of MemberAvatar
 * entries. overTime and overNum read as 0 when absent. headName and memberInList may be null, so
 * the list needs a null check before iteration.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupDetail {
    @Expose
    @SerializedName("headName")
    private String headName;

    public String getHeadName() {
        return headName;
    }

    @Expose
    @SerializedName("overTime")
    private Long overTime;

    public Long getOverTime() {
        return overTime == null ? 0 : overTime;
    }

    @Expose
    @SerializedName("overNum")
    private Integer overNum;

    public Integer getOverNum() {
        return overNum == null ? 0 : overNum;
    }

    @Expose
    @SerializedName("memberInList")
    private List<MemberAvatar> memberInList;

    public List<MemberAvatar> getMemberInList() {
        return memberInList;
    }
}
