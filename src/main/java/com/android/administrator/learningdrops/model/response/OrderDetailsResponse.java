/*
 * Wraps one OrderDetail under the "details" key, beside the inherited code and message; it is null
 * when the key is absent.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.OrderDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetailsResponse extends BaseResponse {
	
	@Expose
	@SerializedName("details")
	private OrderDetail details;

	public OrderDetail getDetails() {
		return details;
	}

}
