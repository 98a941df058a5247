/*
 * Wraps a PayResult under the "order" key, beside BaseResponse's code and message; it is null when
 * the key is absent.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.PayResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderResponse extends BaseResponse {
	
	@Expose
	@SerializedName("order")
	private PayResult order;

	public PayResult getOrder() {
		return order;
	}

}
