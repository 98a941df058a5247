package com.android.administrator.learningdrops.act.agency.model;

public interface   Record {

    String getName2();

    String getPictureUrl();

    /**
     * Boxed, so callers must allow for null before unboxing.
     */
    Long getCreateTime();
}
