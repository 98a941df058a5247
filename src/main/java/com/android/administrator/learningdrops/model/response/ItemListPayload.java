/*
 * Wraps a Gson-parsed response carrying a list of CategoryType entries under the key list; the
 * getter returns it directly, and it is null if the key is missing.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.CategoryType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemListPayload extends BaseResponse {
    @Expose
    @SerializedName("list")
    private List<CategoryType> list;

    public List<CategoryType> getList() {
        return list;
    }
}
