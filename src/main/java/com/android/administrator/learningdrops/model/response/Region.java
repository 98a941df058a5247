/*
 * Describes a region with a name and a code, whose "list" key holds child regions of the same
 * type, so a JSON tree decodes recursively into nested Region objects.
 */
package com.android.administrator.learningdrops.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Region {

	@Expose
	@SerializedName("name")
	private String name;
	
	@Expose
	@SerializedName("code")
	private Long code;
	
	@Expose
	@SerializedName("list")
	private List<Region> list;
	
	private int depth = 1;
	
	public String getName() {
		return name;
	}
	
	/**
	 * The setters let a Region be built in code as well as by Gson.
	 */
	public void setCode(Long code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getCode() {
		return code;
	}

	public List<Region> getList() {
		return list;
	}

	
	
}
