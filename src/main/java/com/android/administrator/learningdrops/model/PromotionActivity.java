/*
 * Gson model for a promotional activity in a list: id, image, name, prices, start and end times,
 * number sold, status and popularity. Start, end, status and popularity read a missing value as 0.
 * getTimeRangeText builds display text from the status and the two times.
 */
package com.android.administrator.learningdrops.model;

import com.android.administrator.shawbeframe.utils.DateUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromotionActivity {
    @SerializedName("activityId")
    @Expose
    private Long activityId;

    @SerializedName("listImg")
    @Expose
    private String listImg;

    @SerializedName("activityName")
    @Expose
    private String activityName;


    /**
     * Prices are kept as the text received, with no defaults.
     */
    @SerializedName("marketPrice")
    @Expose
    private String marketPrice;


    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;


    @SerializedName("startTime")
    @Expose
    private Long startTime;

    @SerializedName("sellNum")
    @Expose
    private Integer sellNum;

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("popularity")
    @Expose
    private Integer popularity;


    @SerializedName("endTime")
    @Expose
    private Long endTime;


    // 活动id
    public Long getActivityId() {
        return activityId;
    }


    public String getListImg() {
        return listImg;
    }



    public String getActivityName() {
        return activityName;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public Long getStartTime() {
        return startTime == null ? 0 : startTime;
    }

    public Integer getSellNum() {
        // The number sold has no default and can be null.
        return sellNum;
    }


    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    public Long getEndTime() {
        return endTime == null ? 0 : endTime;
    }

    /**
     * Status 1 gives start and end dates, each formatted with DateUtils.YEAR_MONTH_DAY and joined
     * by "~". If formatting throws, the stack trace is printed and the method falls through to
     * null. Status 2 gives the text meaning expired; any other status, including a missing one
     * read as 0, gives null.
     */
    public String getTimeRangeText() {
        if (getStatus() == 1) {
            try {
                // A missing start or end time reaches the formatter as 0 through the defaulted
                // getters.
                return DateUtils.formatMillis(getStartTime(), DateUtils.YEAR_MONTH_DAY) + "~" + DateUtils.formatMillis(getEndTime(), DateUtils.YEAR_MONTH_DAY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getStatus() == 2) {
            return "过期";
        }
        return null;
    }

    public Integer getPopularity() {
        return popularity == null ? 0 : popularity;
    }
}
