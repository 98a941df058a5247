/*
 * Decodes one page of NewsItem entries with the current page number and total page count.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.NewsItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseSummaryPage extends BaseResponse{

	@Expose
	@SerializedName("totalPage")
	private Integer totalPage;
	
	@Expose
	@SerializedName("pageNo")
	private Integer pageNo;
	
	@Expose
	@SerializedName("dataList")
	private List<NewsItem> dataList;

	public Integer getTotalPage() {
		return totalPage == null ? 0 : totalPage;
	}

	public Integer getPageNo() {
		return pageNo;
	}

	public List<NewsItem> getDataList() {
		return dataList;
	}

	/**
	 * Compares pageNo with getTotalPage, whose default of 0 for a null total ends paging; e.g.
	 * page 2 of 3 gives true.
	 */
	public boolean hasNextPage() {
		return pageNo != null && pageNo < getTotalPage();
	}
	
}
