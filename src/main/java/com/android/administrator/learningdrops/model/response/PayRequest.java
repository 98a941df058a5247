/*
 * Carries a payMethod number plus an Alipay request as a string and a WeChat request as a
 * structured WxPayInfo, beside the inherited code and message.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.wxapi.WxPayInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayRequest extends BaseResponse{
	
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
	 * A missing payMethod reads as 0, so callers cannot tell it apart from an explicit 0.
	 */
	public Integer getPayMethod() {
		return payMethod == null ? 0 :payMethod;
	}

	public String getAlipayRequest() {
		return alipayRequest;
	}

	public WxPayInfo getWeixinRequest() {
		return weixinRequest;
	}
}
