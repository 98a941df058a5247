/*
 * Holds one agency record decoded by Gson. Popularity and distance default to zero when absent,
 * and the coordinates, which arrive as strings, are parsed to Double on every getter call.
 */
package com.android.administrator.learningdrops.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Agency {
	
	@Expose
	@SerializedName("agencyName")
	private String agencyName;
	
	@Expose
	@SerializedName("popularity")
	private Integer popularity;
	
	@Expose
	@SerializedName("address")
	private String address;
	
	@Expose
	@SerializedName("distance")
	private Double distance;
	
	@Expose
	@SerializedName("agencyDesc")
	private String agencyDesc;
	
	@Expose
	@SerializedName("phone")
	private String phone;
	
	@Expose
	@SerializedName("imgList")
	private List<String> imgList;
	
	/**
	 * Kept as a String so the JSON may carry the coordinate as text; getLongitude converts it.
	 */
	@Expose
	@SerializedName("longitude")
	private String longitude;
	
	@Expose
	@SerializedName("latitude")
	private String latitude;

	public String getAgencyName() {
		return agencyName;
	}

	public Integer getPopularity() {
		return popularity == null ? 0 :popularity;
	}

	public String getAddress() {
		return address;
	}

	
	public Double getDistance() {
		return distance == null ? 0 : distance;
	}

	public String getAgencyDesc() {
		return agencyDesc;
	}

	public String getPhone() {
		return phone;
	}

	public List<String> getImgList() {
		return imgList;
	}

	/**
	 * Double.valueOf parses the stored text on each call, e.g. "120.5" gives 120.5. A null field
	 * gives null, and text that is not a number throws NumberFormatException.
	 */
	public Double getLongitude() {
		return longitude != null ? Double.valueOf(longitude) :null;
	}

	public Double getLatitude() {
		return latitude != null ? Double.valueOf(latitude) :null;
	}
}
