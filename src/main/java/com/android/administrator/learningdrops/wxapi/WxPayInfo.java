/*
 * Holds the signed WeChat pay parameters as the server returns them. Gson maps WeChat's lowercase
 * keys onto camel-case fields, and every value, the timestamp included, stays a String.
 */
package com.android.administrator.learningdrops.wxapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The WeChat pay request that the server signs, under WeChat's own keys; WxApiManager copies it
 * into a PayReq.
 */
public class WxPayInfo {

    @Expose
    @SerializedName("appid")
    private String appId;

    @Expose
    @SerializedName("partnerid")
    private String partnerId;

    @Expose
    @SerializedName("prepayid")
    private String prepayId;

    /**
     * The JSON key is package, a Java keyword, so the field takes another name.
     */
    @Expose
    @SerializedName("package")
    private String packageValue;

    @Expose
    @SerializedName("noncestr")
    private String nonceStr;

    /**
     * Kept as a String, so the timestamp is passed on as text exactly as received and never
     * converted to a number.
     */
    @Expose
    @SerializedName("timestamp")
    private String timeStamp;

    @Expose
    @SerializedName("sign")
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
