/*
 * Adds two strings, keyed "fileHttp" and "src", to the inherited code and message; both are
 * returned as decoded and may be null.
 */
package com.android.administrator.learningdrops.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileInfo extends BaseResponse {
	
	@Expose
	@SerializedName("fileHttp")
	private String fileHttp;
	
	@Expose
	@SerializedName("src")
	private String src;

	public String getFileHttp() {
		return fileHttp;
	}

	public String getSrc() {
		return src;
	}

}
