/*
 * Holds four order counts parsed by Gson: orders waiting to pay, to ship, for receipt and for
 * evaluation. Every getter returns 0 when its key is missing, so the counts can be shown or
 * compared directly. As a result, a count of 0 from the server and an absent count look the same.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderCount {
    @Expose
    @SerializedName("waitPayOrderNum")
    private Integer waitPayOrderNum;

    public Integer getWaitPayOrderNum() {
        return waitPayOrderNum == null ? 0 : waitPayOrderNum;
    }

    @Expose
    @SerializedName("waitShipOrderNum")
    private Integer waitShipOrderNum;

    public Integer getWaitShipOrderNum() {
        return waitShipOrderNum == null ? 0 : waitShipOrderNum;
    }

    @Expose
    @SerializedName("waitReceiptOrderNum")
    private Integer waitReceiptOrderNum;

    public Integer getWaitReceiptOrderNum() {
        return waitReceiptOrderNum == null ? 0 : waitReceiptOrderNum;
    }

    @Expose
    @SerializedName("waitEvaluateOrderNum")
    private Integer waitEvaluateOrderNum;

    public Integer getWaitEvaluateOrderNum() {
        return waitEvaluateOrderNum == null ? 0 : waitEvaluateOrderNum;
    }
}
