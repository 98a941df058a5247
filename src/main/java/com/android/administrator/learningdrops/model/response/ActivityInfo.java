/*
 * Holds one activity record decoded by Gson, with each field bound to its JSON key through
 * @SerializedName and read back through a getter. Counters, status and the start and end times
 * fall back to zero when the key is absent. Prices, text, lists and coordinates come back as
 * decoded and may be null.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.ProductSpec;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityInfo {
	
	@Expose
	@SerializedName("activityName")
	private String activityName;
	
	@Expose
	@SerializedName("marketPrice")
	private Double marketPrice;
	
	@Expose
	@SerializedName("sellingPrice")
	private Double sellingPrice;
	
	@Expose
	@SerializedName("popularity")
	private Integer popularity;
	
	@Expose
	@SerializedName("startTime")
	private Long startTime;

	@Expose
	@SerializedName("endTime")
	private Long endTime;
	
	@Expose
	@SerializedName("address")
	private String address;
	
	@Expose
	@SerializedName("activityDesc")
	private String activityDesc;
	
	@Expose
	@SerializedName("phone")
	private String phone;
	
	@Expose
	@SerializedName("collect")
	private Integer collect;
	
	@Expose
	@SerializedName("imgList")
	private List<String> imgList;
	
	@Expose
	@SerializedName("status")
	private Integer status;
	
	@Expose
	@SerializedName("formatList")
	private List<ProductSpec> formatList;
	
	@Expose
	@SerializedName("listImg")
	private String listImg;
	
	
	

	@Expose
	@SerializedName("longitude")
	private Double longitude;
	
	@Expose
	@SerializedName("latitude")
	private Double latitude;

	public String getActivityName() {
		return activityName;
	}

	public Double getMarketPrice() {
		return marketPrice;
	}

	public Double getSellingPrice() {
		return sellingPrice;
	}

	/**
	 * Unboxing the field only when it is non-null keeps a missing popularity from throwing; an
	 * absent key gives 0.
	 */
	public Integer getPopularity() {
		return popularity == null ? 0 : popularity;
	}

	/**
	 * The int literal 0 is widened to long, so a missing start time yields 0L rather than null,
	 * and callers cannot tell it apart from a real zero.
	 */
	public Long getStartTime() {
		return startTime == null ? 0 : startTime;
	}

	public Long getEndTime() {
		return endTime == null ? 0 : endTime;
	}

	public String getAddress() {
		return address;
	}

	public String getActivityDesc() {
		return activityDesc;
	}

	public String getPhone() {
		return phone;
	}

	public Integer getCollect() {
		return collect == null ? 0 : collect;
	}

	public List<String> getImgList() {
		return imgList;
	}

	public List<ProductSpec> getFormatList() {
		return formatList;
	}

	public Integer getStatus() {
		return status == null ? 0 :status;
	}

	public String getListImg() {
		return listImg;
	}

	/**
	 * Unlike the counters, coordinates get no default: a missing key gives null, and unboxing that
	 * into a double would throw.
	 */
	public Double getLongitude() {
		return longitude;
	}

	public Double getLatitude() {
		return latitude;
	}

}
