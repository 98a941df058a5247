/*
 * Adds the "agencyList" array of AgencyInfo entries to BaseResponse's code and message; the list
 * is null when the key is absent.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.AgencyInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgencyListData extends BaseResponse{
	
	@Expose
	@SerializedName("agencyList")
	private List<AgencyInfo> agencyList;

	public List<AgencyInfo> getAgencyList() {
		return agencyList;
	}

}
