/*
 * Extends BaseResponse with a numeric payment method and two request payloads: an Alipay request
 * string from "alipayRequest" and a WxPayInfo from "weixinRequest".
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.wxapi.WxPayInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * description: 支付返回结果
 */

public class PaymentResponse extends BaseResponse {

    @Expose
    @SerializedName("payMethod")
    private Integer payMethod;

    @Expose
    @SerializedName("alipayRequest")
    private String alipayRequest;

    @Expose
    @SerializedName("weixinRequest")
    private WxPayInfo weixinRequest;


    /**
     * get支付方式
     *
     * @return 方式
     */
    public Integer getPayMethod() {
        // A missing method is returned as 0, so callers can branch on the value without a null
        // check.
        return payMethod == null ? 0 : payMethod;
    }

    /**
     * get支付宝支付请求
     *
     * @return 请求
     */
    public String getAlipayRequest() {
        // Returned as parsed; this is null when the response carried no "alipayRequest" key.
        return alipayRequest;
    }

    /**
     * get微信支付请求
     *
     * @return 请求
     */
    public WxPayInfo getWeixinRequest() {
        // Also returned unchanged, so it is null when "weixinRequest" is absent.
        return weixinRequest;
    }
}
