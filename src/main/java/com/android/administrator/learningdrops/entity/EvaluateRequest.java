/*
 * Collects the score, evaluate text and img list for one productId and specId, for Gson to
 * serialize into a request body. It is write-only: callers set the fields through setters and the
 * serializer reads them, and any field left unset stays null.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvaluateRequest {

    @Expose
    @SerializedName("productId")
    private Long productId;

    @Expose
    @SerializedName("specId")
    private Long specId;

    @Expose
    @SerializedName("score")
    private Integer score;

    public void setScore(Integer score) {
        this.score = score;
    }

    @Expose
    @SerializedName("evaluate")
    private String evaluate;

    @Expose
    @SerializedName("img")
    private List<String> img;


    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }
}
