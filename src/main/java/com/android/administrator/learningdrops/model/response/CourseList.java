/*
 * Adds the "list" array, decoded as BankInfo entries, to BaseResponse's code and message; the list
 * is null when the key is absent.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.BankInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseList extends BaseResponse {

	@Expose
	@SerializedName("list")
	private List<BankInfo> list;

	public List<BankInfo> getList() {
		return list;
	}
	
}
