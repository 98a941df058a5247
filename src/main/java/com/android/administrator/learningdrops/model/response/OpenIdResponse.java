/*
 * Adds the "openId" string to the inherited code and message; it is null when the key is missing.
 */
package com.android.administrator.learningdrops.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpenIdResponse extends BaseResponse{
    
	@Expose
	@SerializedName("openId")
	private String openId; 

	public String getOpenId() {
		return openId;
	}
}
