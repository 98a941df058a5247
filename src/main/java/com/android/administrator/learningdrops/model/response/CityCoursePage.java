/*
 * Decodes one page of PromotionActivity entries plus the resolved city and county, which
 * saveRegion writes into the ConfigManager singleton.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.manager.ConfigManager;
import com.android.administrator.learningdrops.model.PromotionActivity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityCoursePage extends BaseResponse{
	
	@Expose
	@SerializedName("pageNo")
	private Integer pageNo;
	
	@Expose
	@SerializedName("totalPage")
	private Integer totalPage;
	
	@Expose
	@SerializedName("curCityName")
	private String curCityName;
	
	@Expose
	@SerializedName("curCityCode")
	private Long curCityCode;
	
	@Expose
	@SerializedName("curCountyName")
	private String curCountyName;
	
	@Expose
	@SerializedName("curCountyCode")
	private Long curCountyCode;
	
	@Expose
	@SerializedName("dataList")
	private List<PromotionActivity> dataList;

	
	/**
	 * A non-null county code selects the county name, even when that name is null; otherwise the
	 * city name is returned.
	 */
	public String getCurrentRegionName() {
		return curCountyCode == null ? curCityName : curCountyName;
	}
	
	/**
	 * Returns the raw field, so a missing page number comes back as null, not 0.
	 */
	public Integer getPageNo() {
		return pageNo;
	}

	public Integer getTotalPage() {
		return totalPage == null ? 0 : totalPage;
	}

	public List<PromotionActivity> getDataList() {
		return dataList;
	}

	/**
	 * Page 1 of 3 gives true and page 3 of 3 gives false; a missing pageNo gives false before
	 * getTotalPage is consulted.
	 */
	public boolean hasNextPage() {
		return pageNo != null && pageNo < getTotalPage();
	}
	
	/**
	 * Fields are passed unchanged, including nulls for an absent city or county.
	 */
	public void saveRegion() {
    	ConfigManager.getInstance().setCityId(curCityCode);
    	ConfigManager.getInstance().setCountyId(curCountyCode);
    	
    	ConfigManager.getInstance().setCityName(curCityName);
    	ConfigManager.getInstance().setCountyName(curCountyName);
    }
}
