/*
 * Gathers dashboard figures from one JSON object: order counts and sales for today and yesterday,
 * dividends for today and in total, and two client totals each with today's additions. Every
 * getter replaces a missing value with zero, so a partial payload still yields numbers for
 * display.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardStats {

    /**
     * Counts are Integer and money amounts are Double; Gson leaves any absent key null, which the
     * getters then hide.
     */
    @SerializedName("todayOrderNum")
    @Expose
    private Integer todayOrderNum;

    @SerializedName("yesterdayOrderNum")
    @Expose
    private Integer yesterdayOrderNum;

    @SerializedName("todaySales")
    @Expose
    private Double todaySales;

    @SerializedName("yesterdaySales")
    @Expose
    private Double yesterdaySales;

    @SerializedName("todayDividends")
    @Expose
    private Double todayDividends;

    @SerializedName("totalDividends")
    @Expose
    private Double totalDividends;

    /**
     * agencyClient and myClient are totals, each paired with a todayAdded field from the same
     * payload.
     */
    @SerializedName("agencyClient")
    @Expose
    private Integer agencyClient;

    @SerializedName("todayAddedAgencyClient")
    @Expose
    private Integer todayAddedAgencyClient;


    @SerializedName("myClient")
    @Expose
    private Integer myClient;

    @SerializedName("todayAddedMyClient")
    @Expose
    private Integer todayAddedMyClient;


    /**
     * Because of the zero defaults, differences need no null checks: with todayOrderNum 5 and
     * yesterdayOrderNum missing, getTodayOrderNum() - getYesterdayOrderNum() gives 5.
     */
    public Integer getTodayOrderNum() {
        return null == todayOrderNum ? 0 : todayOrderNum;
    }

    public Integer getYesterdayOrderNum() {
        return null == yesterdayOrderNum ? 0 : yesterdayOrderNum;
    }

    public Double getTodaySales() {
        return null == todaySales ? 0 : todaySales;
    }

    public Double getYesterdaySales() {
        return null == yesterdaySales ? 0 : yesterdaySales;
    }

    public Double getTodayDividends() {
        return null == todayDividends ? 0 : todayDividends;
    }

    public Double getTotalDividends() {
        return null == totalDividends ? 0 : totalDividends;
    }

    public Integer getAgencyClient() {
        return null == agencyClient ? 0 : agencyClient;
    }

    public Integer getTodayAddedAgencyClient() {
        return null == todayAddedAgencyClient ? 0 : todayAddedAgencyClient;
    }

    public Integer getMyClient() {
        return null == myClient ? 0 : myClient;
    }

    public Integer getTodayAddedMyClient() {
        return null == todayAddedMyClient ? 0 : todayAddedMyClient;
    }
}
