/*
 * Holds course details, an optional group list and a collected flag parsed from JSON.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.entity.GroupList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollectDetailPayload extends BaseResponse {
    @Expose
    @SerializedName("collect")
    private Integer collect;
    @Expose
    @SerializedName("details")
    private CourseInfo details;
    @Expose
    @SerializedName("group")
    private GroupList group;

    public CourseInfo getDetails() {
        return details;
    }

    /**
     * Only the value 1 counts as collected; null, 0 or any other number yield false, and the null
     * check runs first so a missing value is never unboxed.
     */
    public Boolean isCollected() {
        return null != collect && collect == 1;
    }

    public GroupList getGroup() {
        return group;
    }
}
