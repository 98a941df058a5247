/*
 * Holds one avatar string parsed by Gson; GroupDetail keeps a list of these.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberAvatar {
    @Expose
    @SerializedName("avatar")
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
