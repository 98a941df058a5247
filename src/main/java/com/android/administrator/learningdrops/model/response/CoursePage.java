/*
 * Decodes one page of TrialCourseEntry items along with the page number and page count.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.TrialCourseEntry;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoursePage extends BaseResponse{
	
	@Expose
	@SerializedName("pageNo")
	private Integer pageNo;
	
	@Expose
	@SerializedName("totalPage")
	private Integer totalPage;
	
	@Expose
	@SerializedName("dataList")
	private List<TrialCourseEntry> dataList;
	
	

	/**
	 * Returns the raw value, so a missing page number is null here, which hasNextPage treats as no
	 * next page.
	 */
	public Integer getPageNo() {
		return pageNo;
	}

	public Integer getTotalPage() {
		return totalPage == null ? 0 : totalPage;
	}

	public List<TrialCourseEntry> getDataList() {
		return dataList;
	}
	
	/**
	 * Page 1 of 4 gives true, and page 4 of 4 gives false.
	 */
	public boolean hasNextPage() {
		return pageNo != null && pageNo < getTotalPage();
	}

}
