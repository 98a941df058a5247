/*
 * Exposes start and end dates as strings, plus a boxed agency id that can be null.
 */
package com.android.administrator.learningdrops.act.agency.model;

public interface   Record {

    String getStartDate();

    String getEndDate();

    Long getAgencyId();
}
