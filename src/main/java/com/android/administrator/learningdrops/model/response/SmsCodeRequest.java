/*
 * Adds the "smsCode" string to BaseResponse's code and message; it is null when the key is absent.
 */
package com.android.administrator.learningdrops.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmsCodeRequest extends BaseResponse{
	
	@Expose
	@SerializedName("smsCode")
	private String smsCode;

	public String getSmsCode() {
		return smsCode;
	}
}
