/*
 * Bank account details read by Gson from bankId, bankNo, accountName and openingBank. Each getter
 * returns the stored value, which is null when its key is absent.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A saved bank account of the user, as the edit form shows it.
 */
public class UserBank {

    @SerializedName("bankId")
    @Expose
    private Long bankId;

    /**
     * Kept as a String, so leading zeros and long account numbers survive unchanged.
     */
    @SerializedName("bankNo")
    @Expose
    private String bankNo;

    @SerializedName("accountName")
    @Expose
    private String accountName;

    @SerializedName("openingBank")
    @Expose
    private String openingBank;

    public Long getBankId() {
        return bankId;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getOpeningBank() {
        return openingBank;
    }
}
