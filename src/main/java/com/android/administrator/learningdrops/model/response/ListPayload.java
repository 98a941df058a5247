/*
 * Wraps a Gson-parsed response whose list key is mapped onto the items field, a list of
 * CategoryNode entries that getItems returns directly.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.CategoryNode;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListPayload extends BaseResponse {
    @Expose
    @SerializedName("list")
    private List<CategoryNode> items;

    public List<CategoryNode> getItems() {
        return items;
    }
}
