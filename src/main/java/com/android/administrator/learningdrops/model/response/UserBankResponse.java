/*
 * Wraps a UserBank under the "userBank" key, beside the inherited code and message; it is null
 * when the key is absent.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.UserBank;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBankResponse extends BaseResponse {
	
	@Expose
	@SerializedName("userBank")
	private UserBank userBank;

	public UserBank getUserBank() {
		return userBank;
	}

}
