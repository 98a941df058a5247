/*
 * Carries one page of course summaries for the current city or county, along with that location's
 * names and codes, as parsed from JSON by Gson. Paging callers read getPageNo, getTotalPage and
 * hasMore to decide whether to request another page. saveToConfig copies the location into the
 * ConfigManager singleton so later code can read it from there.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.manager.ConfigManager;
import com.android.administrator.learningdrops.model.CourseSummary;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityCoursePayload extends BaseResponse {
    @Expose
    @SerializedName("pageNo")
    private Integer pageNo;
    @Expose
    @SerializedName("totalPage")
    private Integer totalPage;
    @Expose
    @SerializedName("curCityName")
    private String cityName;
    @Expose
    @SerializedName("curCityCode")
    private Long cityCode;
    @Expose
    @SerializedName("curCountyName")
    private String countyName;
    @Expose
    @SerializedName("curCountyCode")
    private Long countyCode;
    @Expose
    @SerializedName("courseList")
    private List<CourseSummary> courseList;

    /**
     * A non-null county code selects the county name; otherwise the city name is returned, so a
     * response without a county shows the city.
     */
    public String getCurrentName() {
        return countyCode == null ? cityName : countyName;
    }

    public Integer getPageNo() {
        return null == pageNo ? 0 : pageNo;
    }

    public Integer getTotalPage() {
        return null == totalPage ? 0 : totalPage;
    }

    public List<CourseSummary> getCourseList() {
        return courseList;
    }

    /**
     * Checks the raw pageNo field, not the zero-defaulted getter, so a missing page number means
     * no more pages; pageNo 2 of totalPage 3 gives true, and 3 of 3 gives false.
     */
    public boolean hasMore() {
        return null != pageNo  && pageNo < getTotalPage();
    }

    // Stores the current city and county codes and names in the config.
    public void saveToConfig() {
        // Values are passed through as parsed, so a response without a county writes null for both
        // the county id and the county name.
        ConfigManager cfg = ConfigManager.getInstance();

        cfg.setCityId(cityCode);
        cfg.setCountyId(countyCode);
        cfg.setCityName(cityName);
        cfg.setCountyName(countyName);
    }
}
