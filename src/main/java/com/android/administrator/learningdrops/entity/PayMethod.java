/*
 * Describes one payment option parsed by Gson: id, name, an icon string and a flag read from the
 * JSON key on into enabled. setEnabled changes the flag locally. getEnabled returns null when the
 * key was missing.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayMethod {
    @Expose
    @SerializedName("id")
    private Integer id;

    public Integer getId() {
        return id;
    }

    @Expose
    @SerializedName("name")
    private String name;

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    @Expose
    @SerializedName("ico")
    private String ico;

    public String getIco() {
        return ico;
    }

    @Expose
    @SerializedName("on")
    private Integer enabled;

    public Integer getEnabled() {
        return enabled;
    }
}
