/*
 * Gson model pairing an agency's id and name with its nested DashboardStats; every getter returns
 * the raw value, null when the key is absent.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgencyInfo {
    @SerializedName("agencyId")
    @Expose
    private Integer agencyId;
    @SerializedName("agencyName")
    @Expose
    private String agencyName;
    /**
     * The JSON key "agencyDataRbean" feeds agencyData; the field may be renamed, but the key must
     * match what the server sends.
     */
    @SerializedName("agencyDataRbean")
    @Expose
    private DashboardStats agencyData;

    public Integer getAgencyId() {
        return agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public DashboardStats getAgencyData() {
        return agencyData;
    }
}
