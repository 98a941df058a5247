/*
 * Holds one page of member profiles along with a level value, the total member count and paging
 * counters. getTotalPage and getTotalNum default missing values to 0, while getLevel and getPageNo
 * can return null.
 */
package com.android.administrator.learningdrops.model.response;

import com.android.administrator.learningdrops.model.MemberProfile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LevelPagePayload extends BaseResponse {
    @Expose
    @SerializedName("totalPage")
    private Integer totalPage;
    @Expose
    @SerializedName("level")
    private Integer level;
    @Expose
    @SerializedName("pageNo")
    private Integer pageNo;
    @Expose
    @SerializedName("totalNum")
    private Integer totalNum;
    @Expose
    @SerializedName("dataList")
    private List<MemberProfile> dataList;

    public Integer getLevel() {
        return level;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getTotalPage() {
        return totalPage == null ? 0 : totalPage;
    }

    public List<MemberProfile> getDataList() {
        return dataList;
    }

    public Integer getTotalNum() {
        return totalNum == null ? 0 : totalNum;
    }

    /**
     * Needs a non-null page number below the total page count: pageNo 4 with totalPage 5 returns
     * true, and a missing totalPage returns false because the total defaults to 0.
     */
    public boolean hasMore() {
        return null != pageNo && pageNo < getTotalPage();
    }
}
