/*
 * Holds one entry of the Logistics message list: a Long time and a text line, both returned as
 * null when absent.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransportMsg {
    @Expose
    @SerializedName("time")
    private Long time;

    public Long getTime() {
        return time;
    }

    @Expose
    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }
}
