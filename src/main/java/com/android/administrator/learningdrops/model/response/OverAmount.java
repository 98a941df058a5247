/*
 * Carries one amount under the "over" key; a missing value reads as 0.0 instead of null.
 */
package com.android.administrator.learningdrops.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OverAmount extends BaseResponse {

	@Expose
	@SerializedName("over")
	private Double over;

	public Double getOver() {
		return over == null ? 0 : over;
	}

}
