/*
 * Wraps one TrialCourse under the "tryDetails" key, beside BaseResponse's code and message; it is
 * null when the key is absent.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.TrialCourse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TryDetailsResponse extends BaseResponse {
	
	@Expose
	@SerializedName("tryDetails")
	private TrialCourse tryDetails;

	
	public TrialCourse getTryDetails() {
		return tryDetails;
	}
}
