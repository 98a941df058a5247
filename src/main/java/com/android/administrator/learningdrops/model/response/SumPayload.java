/*
 * Holds two integer counts parsed from JSON, which sum adds together.
 */
package com.android.administrator.learningdrops.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SumPayload extends BaseResponse {
    @Expose
    @SerializedName("num1")
    private int num1;
    @Expose
    @SerializedName("num2")
    private int num2;

    public int getNum1() {
        return num1;
    }

    public int getNum2() {
        return num2;
    }

    /**
     * Uses plain int addition, so missing fields count as 0, and a total past Integer.MAX_VALUE
     * wraps to a negative number.
     */
    public int sum() {
        return num1 + num2;
    }
}
