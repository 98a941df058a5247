/*
 * Gson model of a login response holding user id, phone, role type and token; every getter returns
 * the raw value, null when that key is missing.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginUser {

    @SerializedName("userId")
    @Expose
    private Integer userId;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("roleType")
    @Expose
    private Integer roleType;

    @SerializedName("token")
    @Expose
    private String token;

    public Integer getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getRoleType() {
        return roleType;
    }

    public String getToken() {
        return token;
    }
}
