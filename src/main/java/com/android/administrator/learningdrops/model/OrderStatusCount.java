/*
 * Counts of orders per status bucket, read from the JSON keys waitp, already, complete and refund.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderStatusCount {

    @SerializedName("waitp")
    @Expose
    private Integer waitp;

    @SerializedName("already")
    @Expose
    private Integer already;

    @SerializedName("complete")
    @Expose
    private Integer complete;

    @SerializedName("refund")
    @Expose
    private Integer refund;

    /**
     * Each getter maps a missing count to 0, so the four can be summed directly; for example,
     * waitp 2, already 1, complete 4 and refund absent sum to 7.
     */
    public Integer getWaitp() {
        return null == waitp ? 0 : waitp;
    }

    public Integer getAlready() {
        return null == already ? 0 : already;
    }

    public Integer getComplete() {
        return null == complete ? 0 : complete;
    }

    public Integer getRefund() {
        return null == refund ? 0 : refund;
    }

}
