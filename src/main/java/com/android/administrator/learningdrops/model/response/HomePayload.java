/*
 * Holds a list of banner links under dataList and a single index ad under indexAd, parsed from
 * JSON. Both getters return the parsed objects directly, which are null when the key is absent.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.IndexAd;
import com.android.administrator.learningdrops.model.BannerLink;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePayload extends BaseResponse {
    @Expose
    @SerializedName("dataList")
    private List<BannerLink> dataList;
    @Expose
    @SerializedName("indexAd")
    private IndexAd indexAd;

    public List<BannerLink> getDataList() {
        return dataList;
    }

    public IndexAd getIndexAd() {
        return indexAd;
    }
}
