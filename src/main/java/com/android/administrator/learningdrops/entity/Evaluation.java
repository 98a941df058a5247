/*
 * Holds one parsed review: score, text, image list, time, nickname, avatar and spec name. Only
 * getTime substitutes a default for a missing value. getScore and the other getters return null
 * when the key was absent, so score must be null-checked before unboxing.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Evaluation {
    @Expose
    @SerializedName("score")
    private Integer score;

    public Integer getScore() {
        return score;
    }

    @Expose
    @SerializedName("evaluate")
    private String evaluate;

    public String getEvaluate() {
        return evaluate;
    }

    @Expose
    @SerializedName("evaluateImg")
    private List<String> evaluateImg;

    public List<String> getEvaluateImg() {
        return evaluateImg;
    }

    @Expose
    @SerializedName("time")
    private Long time;

    public Long getTime() {
        // The int literal 0 widens to long in the conditional, giving 0L for a missing time.
        return time == null ? 0 : time;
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

    @Expose
    @SerializedName("specName")
    private String specName;

    public String getSpecName() {
        return specName;
    }
}
