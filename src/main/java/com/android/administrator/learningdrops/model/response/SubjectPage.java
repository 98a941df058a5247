/*
 * Decodes one page of NewsMessage entries with the page number and total page count.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.NewsMessage;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubjectPage extends BaseResponse {
	
	@Expose
	@SerializedName("dataList")
	private List<NewsMessage> dataList;
	
	@Expose
	@SerializedName("pageNo")
	private Integer pageNo;
	
	@Expose
	@SerializedName("totalPage")
	private Integer totalPage;

	public List<NewsMessage> getDataList() {
		return dataList;
	}

	public Integer getPageNo() {
		return pageNo;
	}

	public Integer getTotalPage() {
		return totalPage == null ? 0 : totalPage;
	}
	
	/**
	 * Page 2 of 5 gives true and page 5 of 5 gives false. A missing pageNo yields false, and a
	 * missing total counts as 0.
	 */
	public boolean hasNextPage() {
		return pageNo != null && pageNo < getTotalPage();
	}
	

}
