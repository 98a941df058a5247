/*
 * Carries the status code and message that every response subclass inherits.
 */
package com.android.administrator.learningdrops.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {
	
	@Expose
	@SerializedName("code")
	private int code;
	
	@Expose
	@SerializedName("msg")
	private String msg;

	public int getCode() {
		return code;
	}

	/**
	 * With no msg, code 0 gives an empty string and any other code gives the fixed prefix followed
	 * by the number, e.g. code 500 gives the prefix then 500.
	 */
	public String getMessage() {
		if (msg == null) {
			return code == 0 ? "" : "错误编码:" + code;
		} else {
			return msg;
		}	
	}
}
