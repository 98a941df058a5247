/*
 * Holds a bank's id, name and logo image reference as parsed from JSON by Gson, with getters
 * returning the stored values, null when a key is absent.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankInfo {

    @SerializedName("bankId")
    @Expose
    private Long bankId;

    @SerializedName("bankName")
    @Expose
    private String bankName;

    @SerializedName("logoImg")
    @Expose
    private String logoImg;

    public Long getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getLogoImg() {
        return logoImg;
    }
}
