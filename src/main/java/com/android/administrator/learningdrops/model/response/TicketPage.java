/*
 * Decodes one page of BalanceLog entries with the page number and total page count.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.BalanceLog;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketPage extends BaseResponse{
	
	@Expose
	@SerializedName("dataList")
	private List<BalanceLog> dataList;

	@Expose
	private Integer pageNo;
	@Expose
	private Integer totalPage;
	

	public List<BalanceLog> getDataList() {
		return dataList;
	}

	public Integer getPageNo() {
		return pageNo;
	}

	public Integer getTotalPage() {
		return totalPage == null ? 0 : totalPage;
	}
	
	/**
	 * Page 1 of 2 gives true, and a null pageNo gives false.
	 */
	public boolean hasNextPage() {
		return pageNo != null && pageNo < getTotalPage();
	}

}
