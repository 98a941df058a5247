/*
 * Holds a user's nickname, avatar, sex and birthday text as parsed from JSON. Only the sex getter
 * substitutes a default.
 */
package com.android.administrator.learningdrops.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfilePayload extends BaseResponse {
    @Expose
    @SerializedName("nickName")
    private String nickName;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("sex")
    private Integer sex;
    @Expose
    @SerializedName("birthday")
    private String birthday;

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * A missing sex value becomes 0, so callers get a non-null Integer even when the key is
     * absent; birthday stays as the raw string.
     */
    public Integer getSex() {
        return sex == null ? 0 : sex;
    }

    public String getBirthday() {
        return birthday;
    }
}
