/*
 * Gson target holding a count, a time value, a head name and a MemberAvatar list. The two numeric
 * getters turn a missing value into zero; the name and list getters return what was parsed, so
 * they may be null.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.MemberAvatar;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupDetail {

    @Expose
    @SerializedName("overNum")
    private Integer overNum;

    @Expose
    @SerializedName("overTime")
    private Long overTime;

    @Expose
    @SerializedName("headName")
    private String headName;

    @Expose
    @SerializedName("memberInList")
    private List<MemberAvatar> memberList;

    public Integer getOverNum() {
        return overNum == null ? 0 : overNum;
    }

    public Long getOverTime() {
        // A missing time is read as 0L, so callers get a Long they can unbox.
        return overTime == null ? 0L : overTime;
    }

    public String getHeadName() {
        return headName;
    }

    public List<MemberAvatar> getMemberList() {
        return memberList;
    }
}
