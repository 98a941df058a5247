/*
 * Holds a member's avatar, nickname and registration time from JSON.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberProfile {

    @SerializedName("avatar")
    @Expose
    private String avatar;

    @SerializedName("registerTime")
    @Expose
    private Long registerTime;

    @SerializedName("nickname")
    @Expose
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the boxed value with no default, so a missing registerTime is null and unboxing it
     * to long throws.
     */
    public Long getRegisterTime() {
        return registerTime;
    }

    public String getNickname() {
        return nickname;
    }
}
