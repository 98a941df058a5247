/*
 * Wraps one ActivityInfo under the "data" key, beside the inherited code and message.
 */
package com.android.administrator.learningdrops.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataResponse extends BaseResponse {
	
	@Expose
	@SerializedName("data")
	private ActivityInfo data;

	public ActivityInfo getData() {
		return data;
	}
}
