/*
 * Represents one category in a tree parsed from JSON, where the "list" key holds child nodes of
 * the same type, nesting as deep as the payload does.
 */
package com.android.administrator.learningdrops.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryNode {

    @SerializedName("typeName")
    @Expose
    private String typeName;

    @SerializedName("typeCode")
    @Expose
    private String typeCode;

    @SerializedName("typeId")
    @Expose
    private Integer typeId;

    /**
     * Null when the payload has no "list" key, so code walking the tree must check before
     * iterating; getChildren hands back this same list object, not a copy.
     */
    @SerializedName("list")
    @Expose
    private List<CategoryNode> children;

    public String getTypeName() {
        return typeName;
    }

    /**
     * Unlike the children, the id, name and code can be changed after parsing or set on nodes
     * built in code.
     */
    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public List<CategoryNode> getChildren() {
        return children;
    }

}
