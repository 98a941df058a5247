/*
 * Pairs a GroupDetail under the JSON key member with a Course under the key course, so one Gson
 * parse yields both objects. Either one may be null.
 */
package com.android.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberCourse {

    @Expose
    @SerializedName("member")
    private GroupDetail member;

    @Expose
    @SerializedName("course")
    private Course course;

    public GroupDetail getMember() {
        return member;
    }

    public Course getCourse() {
        return course;
    }
}
