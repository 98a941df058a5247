/*
 * Plain name and count pair without Gson annotations, built empty or from both values and copyable
 * through clone.
 */
package com.android.administrator.learningdrops.model;

public class NameCount implements Cloneable{
    private String name;
    private Integer count;

    public NameCount() {

    }

    public NameCount(String name, Integer count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public Integer getCount() {
        return count;
    }

    //实现对象的浅拷贝
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Both fields are an immutable String and Integer, so the shallow copy shares nothing that
        // can change.
        return super.clone();
    }
}
