/*
 * One user review from JSON: reviewer nickname and avatar, a score, and the review text.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Review {

    @SerializedName("nickName")
    @Expose
    private String nickName;

    @SerializedName("userAvatar")
    @Expose
    private String userAvatar;

    @SerializedName("score")
    @Expose
    private Float score;

    @SerializedName("desc")
    @Expose
    private String desc;

    public String getNickName() {
        return nickName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    /**
     * Returns a boxed Float with no default, so a missing score is null and must be checked before
     * it is used as a rating.
     */
    public Float getScore() {
        return score;
    }

    public String getDesc() {
        return desc;
    }
}
