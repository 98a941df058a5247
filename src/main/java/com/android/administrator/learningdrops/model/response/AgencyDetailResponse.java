/*
 * Wraps a single Agency under the "agency" key, alongside the code and message from BaseResponse.
 */
package com.android.administrator.learningdrops.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgencyDetailResponse extends BaseResponse {
	
	@Expose
	@SerializedName("agency")
	private Agency agency;

	public Agency getAgency() {
		return agency;
	}
}
