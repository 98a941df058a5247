/*
 * Models a delivery address parsed by Gson: consignee name and phone, a street line, province,
 * city and county codes as Long, a region label in ppcName, and a default flag. defaultAddress is
 * the only field with a setter, so the flag can be changed locally after parsing. Its getter
 * reports 0 when the flag was absent.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {
    @Expose
    @SerializedName("addressId")
    private Long addressId;

    public Long getAddressId() {
        return addressId;
    }

    @Expose
    @SerializedName("consigneeName")
    private String consigneeName;

    public String getConsigneeName() {
        return consigneeName;
    }

    @Expose
    @SerializedName("consigneePhone")
    private String consigneePhone;

    public String getConsigneePhone() {
        return consigneePhone;
    }

    @Expose
    @SerializedName("address")
    private String address;

    public String getAddress() {
        return address;
    }


    @Expose
    @SerializedName("defaultAddress")
    private Integer defaultAddress;

    public void setDefaultAddress(Integer defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public Integer getDefaultAddress() {
        return defaultAddress == null ? 0 : defaultAddress;
    }

    @Expose
    @SerializedName("addressProvince")
    private Long addressProvince;

    public Long getAddressProvince() {
        return addressProvince;
    }

    @Expose
    @SerializedName("addressCity")
    private Long addressCity;

    public Long getAddressCity() {
        return addressCity;
    }

    @Expose
    @SerializedName("addressCounty")
    private Long addressCounty;

    public Long getAddressCounty() {
        return addressCounty;
    }

    @Expose
    @SerializedName("ppcName")
    private String ppcName;

    public String getPpcName() {
        return ppcName;
    }

    /**
     * Joins the region label and the street line with no separator, so ppcName "AB" with address
     * "12 Road" gives "AB12 Road".
     */
    public String getFullAddress() {
        return ppcName + address;
    }
}
