/*
 * Decodes one page of Coupon entries with its page number and total page count.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.Coupon;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductPage extends BaseResponse{
	
	@Expose
	@SerializedName("pageNo")
	private Integer pageNo;
	
	@Expose
	@SerializedName("totalPage")
	private Integer totalPage;
	
	@Expose
	@SerializedName("dataList")
	private List<Coupon> dataList;
	
	

	/**
	 * Returns null when the key is missing; only getTotalPage defaults to 0.
	 */
	public Integer getPageNo() {
		return pageNo;
	}

	public Integer getTotalPage() {
		return totalPage == null ? 0 : totalPage;
	}

	public List<Coupon> getDataList() {
		return dataList;
	}
	
	/**
	 * True for page 1 of 3, and false for page 3 of 3 and whenever pageNo is missing.
	 */
	public boolean hasNextPage() {
		return pageNo != null && pageNo < getTotalPage();
	}

}
