/*
 * Adds a "dataList" array decoded as DailySales entries to the inherited code and message; the
 * list is null when the key is missing.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.DailySales;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TryDetailsList extends BaseResponse {
	
	@Expose
	@SerializedName("dataList")
	private List<DailySales> dataList;

	public List<DailySales> getDataList() {
		return dataList;
	}

}
