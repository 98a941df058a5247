/*
 * Gson model for one row of an order list: order id, number, status, price, commodity, agency,
 * format name, group order flag and group status. Display helpers build the "x" quantity text and
 * the status text. setStatus lets a row's status change in place, and both getStatus and
 * getStatusText then show the new value.
 */
package com.android.administrator.learningdrops.model;

import com.android.administrator.learningdrops.entity.GroupStatus;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderItem {

    @SerializedName("orderId")
    @Expose
    private Long orderId;

    @SerializedName("status")
    @Expose
    private Integer status;


    @SerializedName("orderNum")
    @Expose
    private String orderNum;

    @SerializedName("realPrice")
    @Expose
    private Double realPrice;

    @SerializedName("evaluate")
    @Expose
    private Integer evaluate;

    @SerializedName("orderType")
    @Expose
    private Integer orderType;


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

    @SerializedName("formatName")
    @Expose
    private String formatName;

    @SerializedName("groupOrder")
    @Expose
    private Integer groupOrder;


    /**
     * Nested group state, returned as parsed; null when the key is absent.
     */
    @SerializedName("group")
    @Expose
    private GroupStatus group;

    // getter
    public Long getOrderId() {
        return orderId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public Double getRealPrice() {
        // Unlike OrderDetail, a missing price is returned as null.
        return realPrice;
    }

    public Integer getEvaluate() {
        return evaluate == null ? 0 : evaluate;
    }

    public Integer getOrderType() {
        return orderType == null ? 0 : orderType;
    }

    public String getCommodityImg() {
        return commodityImg;
    }


    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityNumText() {
        // The boxed count is concatenated as is, so 3 gives "x3" and a missing count gives
        // "xnull".
        return "x" + commodityNum;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getFormatName() {
        return formatName;
    }

    public Integer getStatus() {
        // A missing status reads as -99, a value no branch of getStatusText handles; getStatusText
        // reads the raw field anyway.
        return status == null ? -99 : status;
    }

    /**
     * Same mapping as in OrderDetail plus -1 (deleted) and 23 (refunded); null or any other code
     * gives "".
     */
    public String getStatusText() {
        if (status != null) {
            if (status == -1) return "删除";
            else if (status == 0) return "待付款";
            else if (status == 1) return "已取消";
            else if (status == 10) return "已付款";
            else if (status == 11) return "已完成";
            else if (status == 20) return "退款申请中";
            else if (status == 21) return "申请成功";
            else if (status == 22) return "申请失败";
            else if (status == 23) return "已退款";
        }
        return "";
    }

    public Integer getGroupOrder() {
        // A missing group order flag reads as 0.
        return groupOrder == null ? 0 : groupOrder;
    }

    public GroupStatus getGroup() {
        return group;
    }
}
