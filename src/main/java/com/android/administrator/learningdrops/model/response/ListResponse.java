/*
 * Adds a "list" array decoded as BankCard entries to BaseResponse's code and message; the list is
 * null when the key is absent.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.BankCard;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListResponse extends BaseResponse {
	
	@Expose
	@SerializedName("list")
	private List<BankCard> list;

	public List<BankCard> getList() {
		return list;
	}

}
