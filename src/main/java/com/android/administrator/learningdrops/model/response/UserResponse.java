/*
 * Wraps a LoginUser under the "user" key, beside the inherited code and message; it is null when
 * the key is absent.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.LoginUser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResponse extends BaseResponse {
	
	@Expose
	@SerializedName("user")
	private LoginUser user;

	public LoginUser getUser() {
		return user;
	}

}
