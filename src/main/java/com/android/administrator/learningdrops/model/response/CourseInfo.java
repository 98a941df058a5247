/*
 * Holds one course record decoded by Gson, combining course fields with agency fields and a
 * teaching location. Prices arrive as strings and are returned unchanged. The teaching coordinates
 * arrive as strings and are parsed to Double on each call. Status, stock, groupPrice and
 * fightGroup default to zero when absent.
 */
package com.android.administrator.learningdrops.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseInfo {
	
	@Expose
	@SerializedName("courseName")
	private String courseName;
	
	/**
	 * Prices stay as text and nothing here parses them, so callers must convert them before doing
	 * arithmetic.
	 */
	@Expose
	@SerializedName("marketPrice")
	private String marketPrice;
	
	@Expose
	@SerializedName("sellingPrice")
	private String sellingPrice;
	
	@Expose
	@SerializedName("agencyName")
	private String agencyName;
	
	@Expose
	@SerializedName("teachAddr")
	private String teachAddr;
	
	@Expose
	@SerializedName("teachLng")
	private String teachLng;
	
	@Expose
	@SerializedName("teachLat")
	private String teachLat;
	
	@Expose
	@SerializedName("courseDesc")
	private String courseDesc;
	
	@Expose
	@SerializedName("popularity")
	private Integer popularity;
	
	@Expose
	@SerializedName("imgList")
	private List<String> imgList;
	
	@Expose
	@SerializedName("agencyDesc")
	private String agencyDesc;
	
	@Expose
	@SerializedName("phone")
	private String phone;
	
	@Expose
	@SerializedName("status")
	private Integer status;
	
	@Expose
	@SerializedName("stock")
	private Integer stock;
	
	@Expose
	@SerializedName("listImg")
	private String listImg;
	

	@Expose
	@SerializedName("agencyId")
	private Long agencyId;
	

	@Expose
	@SerializedName("groupPrice")
	private Double groupPrice;
	

	@Expose
	@SerializedName("fightGroup")
	private Integer fightGroup;
	
	
	public String getCourseName() {
		return courseName;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public String getSellingPrice() {
		return sellingPrice;
	}

	public String getAgencyName() {
		return agencyName;
	}

	public String getTeachAddr() {
		return teachAddr;
	}

	/**
	 * Parses on every call, e.g. "31.2" becomes 31.2; null stays null, and non-numeric text throws
	 * NumberFormatException.
	 */
	public Double getTeachLng() {
		return teachLng != null ? Double.valueOf(teachLng) : null;
	}

	public Double getTeachLat() {
		return teachLat != null ? Double.valueOf(teachLat) :null;
	}

	public String getCourseDesc() {
		return courseDesc;
	}

	/**
	 * Unlike status and stock, popularity has no default, so a missing key returns null.
	 */
	public Integer getPopularity() {
		return popularity;
	}

	public List<String> getImgList() {
		return imgList;
	}

	public String getAgencyDesc() {
		return agencyDesc;
	}

	public String getPhone() {
		return phone;
	}

	public Integer getStatus() {
		return status == null ? 0 : status;
	}

	public Integer getStock() {
		return stock == null ? 0 : stock;
	}

	public String getListImg() {
		return listImg;
	}

	public Long getAgencyId() {
		return agencyId;
	}

	/**
	 * The int 0 is promoted to double, so a missing group price reads as 0.0.
	 */
	public Double getGroupPrice() {
		return groupPrice == null ? 0 : groupPrice;
	}

	public Integer getFightGroup() {
		return fightGroup == null ? 0 : fightGroup;
	}
}
