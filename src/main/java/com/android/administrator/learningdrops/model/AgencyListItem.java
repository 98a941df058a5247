/*
 * Gson model for one agency row in a list: logo, name, rating, number of ratings, labels, id and
 * distance. Only the rating and the number of ratings default to 0 when missing; the other getters
 * may return null.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgencyListItem {
    @SerializedName("logoImg")
    @Expose
    private String logoImg;
    @SerializedName("agencyName")
    @Expose
    private String agencyName;
    @SerializedName("evaluateScore")
    @Expose
    private Double evaluateScore;
    @SerializedName("evaluateNum")
    @Expose
    private Integer evaluateNum;
    @SerializedName("labels")
    @Expose
    private List<String> labels;
    @SerializedName("agencyId")
    @Expose
    private Long agencyId;
    @SerializedName("distance")
    @Expose
    private Double distance;

    public String getLogoImg() {
        return logoImg;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public Double getEvaluateScore() {
        // A missing score reads as 0, so callers can unbox or format it without a null check.
        return evaluateScore == null ? 0 : evaluateScore;
    }

    public Integer getEvaluateNum() {
        // A missing count reads as 0, for the same reason as the score.
        return evaluateNum == null ? 0 : evaluateNum;
    }

    public List<String> getLabels() {
        return labels;
    }

    public Long getAgencyId() {
        return agencyId;
    }

    /**
     * No default: distance is null when the JSON omits it, so unboxing it needs a check first.
     */
    public Double getDistance() {
        return distance;
    }
}
