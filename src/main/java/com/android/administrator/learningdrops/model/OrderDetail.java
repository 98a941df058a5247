/*
 * Gson model for a single order's detail: order fields, the commodity bought, and the agency's
 * name, phone, address and coordinates. Several numeric getters read a missing value as 0.
 * getStatusText turns the status code into display text, and getLng and getLat parse the
 * coordinate strings into numbers.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetail {
    @SerializedName("orderNum")
    @Expose
    private String orderNum;

    @SerializedName("orderType")
    @Expose
    private Integer orderType;

    @SerializedName("groupOrder")
    @Expose
    private Integer groupOrder;

    @SerializedName("realPrice")
    @Expose
    private Double realPrice;

    @SerializedName("evaluate")
    @Expose
    private Integer evaluate;

    @SerializedName("status")
    @Expose
    private Integer status; // 状态：0-待付款，1-已取消，10-已付款，11-已完成，20-退款申请中，21-申请成功，22-申请失败

    @SerializedName("createTime")
    @Expose
    private Long createTime;



    @SerializedName("commodityId")
    @Expose
    private Integer commodityId;

    @SerializedName("commodityImg")
    @Expose
    private String commodityImg;

    @SerializedName("commodityName")
    @Expose
    private String commodityName;

    @SerializedName("commodityNum")
    @Expose
    private Integer commodityNum; // 商品数量


    @SerializedName("agencyName")
    @Expose
    private String agencyName;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * The coordinates arrive as strings and are parsed only when getLng and getLat are called.
     */
    @SerializedName("lng")
    @Expose
    private String lng;

    @SerializedName("lat")
    @Expose
    private String lat;

    @SerializedName("unitPrice")
    @Expose
    private Double unitPrice;

    // getter

    public String getOrderNum() {
        return orderNum;
    }

    public Integer getOrderType() {
        // Missing numeric fields read as 0 here and in the other defaulted getters, so callers can
        // compare or format without null checks.
        return orderType == null ? 0 : orderType;
    }

    public Double getRealPrice() {
        return realPrice == null ? 0 : realPrice;
    }

    public Integer getEvaluate() {
        return evaluate == null ? 0: evaluate;
    }

    public Integer getStatus() {
        // Unlike the other numeric getters, status has no default and can be null.
        return status;
    }

    /**
     * Maps the codes listed on the status field to display text. Null or any other code, for
     * example 23, gives the empty string; OrderItem knows two more codes, -1 and 23.
     */
    public String getStatusText() {
        if (status != null) {
            if (status == 0) return "待付款";
            else if (status == 1) return "已取消";
            else if (status == 10) return "已付款";
            else if (status == 11) return "已完成";
            else if (status == 20) return "退款申请中";
            else if (status == 21) return "申请成功";
            else if (status == 22) return "申请失败";
        }
        return "";
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getCommodityId() {
        return commodityId;
    }

    public String getCommodityImg() {
        return commodityImg;
    }


    public String getCommodityName() {
        return commodityName;
    }

    public Integer getCommodityNum() {
        // A missing quantity reads as 0.
        return commodityNum == null ? 0 : commodityNum;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public Double getUnitPrice() {
        return unitPrice == null ? 0 : unitPrice;
    }

    public Double getLng() {
        // Null or "" gives null; any other text goes through Double.valueOf, so "116.4" becomes
        // 116.4, while non-numeric text throws NumberFormatException.
        return lng == null || "".equals(lng) ? null : Double.valueOf(lng);
    }

    public Double getLat() {
        // Same parsing as getLng, applied to the latitude string.
        return lat == null || "".equals(lat) ? null : Double.valueOf(lat);
    }

    public Integer getGroupOrder() {
        return groupOrder == null ? 0 : groupOrder;
    }
}
