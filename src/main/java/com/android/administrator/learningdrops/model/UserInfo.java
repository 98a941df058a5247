/*
 * A user's nickname, avatar, role and account flags from JSON, plus a display name built from the
 * role and the nickname.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("nickName")
    @Expose
    private String nickName;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    @SerializedName("roleType")
    @Expose
    private Integer roleType;

    @SerializedName("real")
    @Expose
    private Integer real;

    @SerializedName("bank")
    @Expose
    private Integer bank;

    @SerializedName("unreadMessageNum")
    @Expose
    private Integer unreadMessageNum;

    /**
     * Prefixes the nickname by role: 1 gives 员工-, 2 gives 股东-, and 0, a missing role or any other
     * value gives 会员-. For example, role 2 with nickname abc gives 股东-abc, and a null nickname is
     * appended as the text "null".
     */
    public String getDisplayName() {
        String label = "会员-";
        if (getRoleType() == 1) {
            label = "员工-";
        } else if (getRoleType() == 2) {
            label = "股东-";
        }
        return label + nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getRoleType() {
        return null == roleType ? 0 : roleType;
    }

    /**
     * real, bank and unreadMessageNum all read as 0 when absent, so they can be compared without
     * null checks.
     */
    public Integer getReal() {
        return null == real ? 0 : real;
    }

    public Integer getBank() {
        return null == bank ? 0 : bank;
    }

    public Integer getUnreadMessageNum() {
        return null == unreadMessageNum ? 0 : unreadMessageNum;
    }
}
