/*
 * Holds the chosen city and county ids and names, plus coordinates, in one process-wide instance
 * reached through getInstance. hasChanged compares a candidate city id, county id and city name
 * with the stored ids. getDisplayName picks the county or city name depending on whether a county
 * id is set.
 */
package com.android.administrator.learningdrops.manager;

import android.app.Application;

import com.android.administrator.shawbeframe.utils.Validator;

public class ConfigManager extends Application {
    private Long cityId;
    private Long countyId;
    private Double latitude;
    private Double longitude;
    private String cityName;
    private String countyName;

    private static ConfigManager instance;

    private ConfigManager() {}

    /**
     * Double-checked creation: the second null test inside the lock keeps two threads from each
     * building an instance.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setCityId(Long cityId) {
        // Assigns only when the value differs, but an equal value is already in place, so the
        // field always ends up equal to the argument, null included.
        if (this.cityId == null || !this.cityId.equals(cityId)) {
            this.cityId = cityId;
        }
    }

    public void setCityName(String cityName) {
        if (this.cityName == null || !this.cityName.equals(cityName)) {
            this.cityName = cityName;
        }
    }

    /**
     * A city name that Validator reports as empty always counts as a change.
     */
    public boolean hasChanged(Long cityId, Long countyId, String cityName) {
        if (Validator.isEmpty(cityName)) {
            return true;
        }
        // Both ids are compared in both directions, so null against a value counts as a change,
        // and two nulls count as unchanged.
        if (this.cityId != null && !this.cityId.equals(cityId)) {
            return true;
        }
        if (cityId != null && !cityId.equals(this.cityId)) {
            return true;
        }


        // County ids follow the same two-way rule. Latitude, longitude and the county name take no
        // part in the comparison.
        if (this.countyId != null && !this.countyId.equals(countyId)) {
            return true;
        }
        if (countyId != null && !countyId.equals(this.countyId)) {
            return true;
        }
        return false;
    }

    public String getCityName() {
        return cityName;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setCountyId(Long countyId) {
        if (this.countyId == null || !this.countyId.equals(countyId)) {
            this.countyId = countyId;
        }
    }

    public void setCountyName(String countyName) {
        if (this.countyName == null || !this.countyName.equals(countyName)) {
            this.countyName = countyName;
        }
    }

    public Long getCityId() {
        return cityId;
    }

    public Long getCountyId() {
        return countyId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * 获取显示文本，countyId为空时显示城市名，否则显示区县名
     *
     * @return 显示文本
     */
    public String getDisplayName() {
        // A set county id with no county name yields null.
        return countyId == null ? cityName : countyName;
    }
}
