/*
 * Decodes one page of OrderItem entries with its page number and total page count.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.OrderItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayRequestPage extends BaseResponse{
	
	@Expose
	@SerializedName("pageNo")
	private Integer pageNo;
	
	@Expose
	@SerializedName("totalPage")
	private Integer totalPage;
	
	@Expose
	@SerializedName("dataList")
	private List<OrderItem> dataList;
	
	

	public Integer getPageNo() {
		return pageNo;
	}

	public Integer getTotalPage() {
		return totalPage == null ? 0 : totalPage;
	}

	public List<OrderItem> getDataList() {
		return dataList;
	}
	
	/**
	 * For example, pageNo 3 with totalPage 4 gives true. A null pageNo gives false, and a missing
	 * total reads as 0, which ends paging.
	 */
	public boolean hasNextPage() {
		return pageNo != null && pageNo < getTotalPage();
	}

}
