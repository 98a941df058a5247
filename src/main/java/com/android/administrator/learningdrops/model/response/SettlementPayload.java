/*
 * Holds only the settled and unsettled amounts. Unlike SettlementPagePayload, its getters apply no
 * default, so either value is null when absent from the JSON.
 */
package com.android.administrator.learningdrops.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettlementPayload extends BaseResponse {
    @Expose
    @SerializedName("settled")
    private Double settled;
    @Expose
    @SerializedName("unsettlement")
    private Double unsettlement;

    public Double getSettled() {
        return settled;
    }

    public Double getUnsettlement() {
        return unsettlement;
    }
}
