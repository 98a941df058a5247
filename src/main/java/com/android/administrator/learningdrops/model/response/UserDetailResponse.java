/*
 * Gathers several parts into one response: a UserInfo, an OrderStatusCount, a SalesChannelCount
 * under "collect", an OrderCount under "mallOrder", guestPhone and commonProblemUrl strings, and a
 * buyStatus number.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.OrderStatusCount;
import com.android.administrator.learningdrops.model.SalesChannelCount;
import com.android.administrator.learningdrops.model.UserInfo;
import com.android.administrator.learningdrops.entity.OrderCount;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetailResponse extends BaseResponse {
	
	@Expose
	@SerializedName("user")
	private UserInfo user;
	
	@Expose
	@SerializedName("order")
	private OrderStatusCount order;
	
	@Expose
	@SerializedName("guestPhone")
	private String guestPhone;
	
	@Expose
	@SerializedName("commonProblemUrl")
	private String commonProblemUrl;
	
	@Expose
	@SerializedName("buyStatus")
	private Integer buyStatus;
	
	/**
	 * The "collect" key maps to a SalesChannelCount here, whereas in ActivityInfo the same key is
	 * a plain Integer.
	 */
	@Expose
	@SerializedName("collect")
	private SalesChannelCount collect;
	
	@Expose
	@SerializedName("mallOrder")
	private OrderCount mallOrder;

	public UserInfo getUser() {
		return user;
	}

	public OrderStatusCount getOrder() {
		return order;
	}

	public SalesChannelCount getCollect() {
		return collect;
	}

	public String getGuestPhone() {
		return guestPhone;
	}

	public String getCommonProblemUrl() {
		return commonProblemUrl;
	}

	public OrderCount getMallOrder() {
		return mallOrder;
	}

	/**
	 * Only buyStatus gets a default, so a missing value reads as 0, while the object getters
	 * return null.
	 */
	public Integer getBuyStatus() {
		return buyStatus == null ? 0 : buyStatus;
	}

}
