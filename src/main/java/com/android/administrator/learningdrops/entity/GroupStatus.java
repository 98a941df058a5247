/*
 * Holds groupStatus, overNum and overTime parsed by Gson. overTime also has a setter, so callers
 * can replace it after parsing.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupStatus {
    @Expose
    @SerializedName("groupStatus")
    private Integer groupStatus;

    public Integer getGroupStatus() {
        // A missing status reads as -1, not 0, so an absent key cannot be mistaken for a status
        // code of 0.
        return groupStatus == null ? -1 : groupStatus;
    }

    @Expose
    @SerializedName("overNum")
    private Integer overNum;

    public Integer getOverNum() {
        return overNum == null ? 0 : overNum;
    }

    @Expose
    @SerializedName("overTime")
    private Long overTime;

    public void setOverTime(Long overTime) {
        this.overTime = overTime;
    }

    public Long getOverTime() {
        return overTime == null ? 0 : overTime;
    }
}
