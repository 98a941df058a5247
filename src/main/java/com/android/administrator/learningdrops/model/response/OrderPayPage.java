/*
 * Decodes one page of OrderItem entries with the page number and total page count.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.OrderItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderPayPage extends BaseResponse{
	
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
	 * pageNo must be non-null and less than the total, which defaults to 0; e.g. page 1 of 2 gives
	 * true and page 2 of 2 gives false.
	 */
	public boolean hasNextPage() {
		return pageNo != null && pageNo < getTotalPage();
	}

}
