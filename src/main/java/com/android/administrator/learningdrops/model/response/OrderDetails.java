/*
 * Decodes an OrderCommodity, a StatusInfo under the "account" key, a realPrice and an offlinePay
 * number beside the inherited code and message.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.OrderCommodity;
import com.android.administrator.learningdrops.model.StatusInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetails extends BaseResponse{
	
	@Expose
	@SerializedName("offlinePay")
	private Integer offlinePay;
	
	@Expose
	@SerializedName("commodity")
	private OrderCommodity commodity;
	
	@Expose
	@SerializedName("account")
	private StatusInfo account;
	
	@Expose
	@SerializedName("realPrice")
	private Double realPrice;

	/**
	 * A missing offlinePay reads as 0, which is indistinguishable from an explicit 0.
	 */
	public Integer getOfflinePay() {
		return offlinePay == null ? 0 : offlinePay;
	}

	public OrderCommodity getCommodity() {
		return commodity;
	}

	public StatusInfo getAccount() {
		return account;
	}

	/**
	 * There is no default here, so a null price would throw if unboxed to a double.
	 */
	public Double getRealPrice() {
		return realPrice;
	}

}
