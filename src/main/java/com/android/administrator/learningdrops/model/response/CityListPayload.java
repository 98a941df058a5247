/*
 * Wraps a Gson-parsed response whose only payload is a list of Region entries under cityList,
 * returned directly and null if the key is absent.
 */
package com.android.administrator.learningdrops.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityListPayload extends BaseResponse {

    @Expose
    @SerializedName("cityList")
    private List<Region> cityList;

    public List<Region> getCityList() {
        return cityList;
    }
}
