/*
 * Decodes one page of agency list items together with the region the server resolved, and
 * saveRegion can write that region into the ConfigManager singleton. The paging getters default
 * missing counts to zero, and hasNextPage compares the current page with the total.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.manager.ConfigManager;
import com.android.administrator.learningdrops.model.AgencyListItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityAgencyPage extends BaseResponse{
	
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
	@SerializedName("agencyList")
	private List<AgencyListItem> agencyList;

	/**
	 * The choice goes by the county code, not the name. With a county code present, the county
	 * name is returned even if it is null; otherwise the city name is returned.
	 */
	public String getCurrentRegionName() {
		return curCountyCode == null ? curCityName : curCountyName;
	}
	public Integer getPageNo() {
		return pageNo == null ? 0 : pageNo;
	}
	public Integer getTotalPage() {
		return totalPage == null ? 0 : totalPage;
	}
	public List<AgencyListItem> getAgencyList() {
		return agencyList;
	}
	/**
	 * True only when pageNo is present and below the total, e.g. page 2 of 5 gives true and page 5
	 * of 5 gives false; a missing total counts as 0, so the result is false.
	 */
	public boolean hasNextPage() {
		return pageNo != null && pageNo < getTotalPage();
	}
	
	/**
	 * Passes each field as it stands, so an absent code or name reaches ConfigManager as null.
	 */
	public void saveRegion() {
    	ConfigManager.getInstance().setCityId(curCityCode);
    	ConfigManager.getInstance().setCountyId(curCountyCode);
    	
    	ConfigManager.getInstance().setCityName(curCityName);
    	ConfigManager.getInstance().setCountyName(curCountyName);
    }
	
}
