/*
 * Has the same shape as PayRequest, but the method number is read from the "method" key; it
 * carries an Alipay string or a WxPayInfo request.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.wxapi.WxPayInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentRequest extends BaseResponse{
	
	@Expose
	@SerializedName("method")
	private Integer method;
	
	@Expose
	@SerializedName("alipayRequest")
	private String alipayRequest;
	
	@Expose
	@SerializedName("weixinRequest")
	private WxPayInfo weixinRequest;

	/**
	 * An absent method defaults to 0 rather than null.
	 */
	public Integer getMethod() {
		return method == null ? 0 :method;
	}

	public String getAlipayRequest() {
		return alipayRequest;
	}

	public WxPayInfo getWeixinRequest() {
		return weixinRequest;
	}
}
