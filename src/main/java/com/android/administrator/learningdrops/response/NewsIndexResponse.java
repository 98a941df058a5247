/*
 * Extends BaseResponse with two lists and a count: Category items from "newsList", Classification
 * items from "typeList" and an unread total from "unreadMessageNum". Only the count getter applies
 * a default; both list getters return null when their keys are missing.
 */
package com.android.administrator.learningdrops.response;

import com.android.administrator.learningdrops.entity.Category;
import com.android.administrator.learningdrops.entity.Classification;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * description: 消息列表页
 */

public class NewsIndexResponse extends BaseResponse {

    @Expose
    @SerializedName("newsList")
    private List<Category> newsList;

    @Expose
    @SerializedName("typeList")
    private List<Classification> typeList;

    /**
     * Boxed so that an absent key can be told apart from zero while parsing; the getter then folds
     * that case into 0.
     */
    @Expose
    @SerializedName("unreadMessageNum")
    private Integer unreadMessageNum;

    /**
     * newsList
     *
     * @return newsList
     */
    public List<Category> getNewsList() {
        return newsList;
    }

    /**
     * typeList
     *
     * @return typeList
     */
    public List<Classification> getTypeList() {
        return typeList;
    }

    /**
     * unreadMessageNum
     *
     * @return unreadMessageNum
     */
    public Integer getUnreadMessageNum() {
        // A missing count comes back as 0, so a caller can show or compare it without a null
        // check.
        return unreadMessageNum == null ? 0 : unreadMessageNum;
    }
}
