package com.android.administrator.learningdrops.manager;

import android.app.Application;

import com.android.administrator.shawbeframe.utils.Validator;

public class ConfigManager extends Application {
    private Long startTime;
    private Long endTime;
    private Double latitude;
    private Double longitude;
    private String accountName;
    private String nickName;

    private static ConfigManager instance;

    private ConfigManager() {}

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

    public void setStartTime(Long startTime) {
        // Assigns only when the value differs; a null argument replaces a set value.
        if (this.startTime == null || !this.startTime.equals(startTime)) {
            this.startTime = startTime;
        }
    }

    public void setAccountName(String accountName) {
        if (this.accountName == null || !this.accountName.equals(accountName)) {
            this.accountName = accountName;
        }
    }

    /**
     * An account name that Validator reports as empty always counts as a change.
     */
    public boolean hasChanged(Long startTime, Long endTime, String accountName) {
        if (Validator.isEmpty(accountName)) {
            return true;
        }
        // Both times are compared in both directions, so null against a value counts as a change,
        // and two nulls count as unchanged.
        if (this.startTime != null && !this.startTime.equals(startTime)) {
            return true;
        }
        if (startTime != null && !startTime.equals(this.startTime)) {
            return true;
        }


        if (this.endTime != null && !this.endTime.equals(endTime)) {
            return true;
        }
        if (endTime != null && !endTime.equals(this.endTime)) {
            return true;
        }
        return false;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setEndTime(Long endTime) {
        if (this.endTime == null || !this.endTime.equals(endTime)) {
            this.endTime = endTime;
        }
    }

    public void setNickName(String nickName) {
        if (this.nickName == null || !this.nickName.equals(nickName)) {
            this.nickName = nickName;
        }
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * 获取显示文本，endTime为空时显示用户名，否则显示昵称
     *
     * @return 显示文本
     */
    public String getDisplayName() {
        return endTime == null ? accountName : nickName;
    }
}
