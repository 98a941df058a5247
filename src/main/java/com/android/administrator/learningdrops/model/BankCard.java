/*
 * Gson fills these four fields from the keys named in @SerializedName. A key missing from the
 * response leaves its field, and its getter's result, null, since id is a Long and not a long.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the user's bank cards, as the bank card list returns it.
 */
public class BankCard {

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("bankName")
    @Expose
    private String bankName;

    @SerializedName("cardNumber")
    @Expose
    private String cardNumber;

    @SerializedName("bankIcon")
    @Expose
    private String bankIcon;

    public Long getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getBankIcon() {
        return bankIcon;
    }
}
