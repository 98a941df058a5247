/*
 * Holds a city and a county, each by name and numeric code, filled from JSON or through the
 * setters. It implements Serializable, so an instance can be written by Java serialization, for
 * example as an extra in an Android Intent or Bundle.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Region implements Serializable {

    @SerializedName("cityName")
    @Expose
    private String cityName;

    /**
     * Codes are boxed Long values, so compare them with equals: == only matches reliably inside
     * the small cached range of -128 to 127.
     */
    @SerializedName("cityCode")
    @Expose
    private Long cityCode;

    @SerializedName("countyCode")
    @Expose
    private Long countyCode;

    @SerializedName("countyName")
    @Expose
    private String countyName;


    public String getCityName() {
        return cityName;
    }

    public void setCityCode(Long cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Long getCityCode() {
        return cityCode;
    }

    public void setCountyCode(Long countyCode) {
        this.countyCode = countyCode;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public Long getCountyCode() {
        return countyCode;
    }

    public String getCountyName() {
        return countyName;
    }
}
