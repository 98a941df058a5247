/*
 * Holds a Gson-parsed response carrying a person's real name, ID card text and a postal address
 * split into province, city, county and street address. The three region getters turn a missing
 * value into an empty string, and getFullRegion joins them.
 */
package com.android.administrator.learningdrops.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressPayload extends BaseResponse {
    @Expose
    @SerializedName("realName")
    private String realName;
    @Expose
    @SerializedName("idCard")
    private String idCard;
    @Expose
    @SerializedName("province")
    private String province;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("county")
    private String county;
    @Expose
    @SerializedName("address")
    private String address;

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getCounty() {
        return county == null ? "" : county;
    }

    /**
     * Concatenates with no separator and relies on the empty-string fallbacks, so province
     * "Guangdong", a null city and county "Tianhe" give "GuangdongTianhe" rather than
     * "GuangdongnullTianhe".
     */
    public String getFullRegion() {
        return getProvince() + getCity() + getCounty();
    }

    public String getAddress() {
        return address;
    }
}
