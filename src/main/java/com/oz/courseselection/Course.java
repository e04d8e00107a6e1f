/*
 * Gson model of one course in the course list answer: the id is stored as the selected course and
 * the name is shown in the list.
 */
package com.oz.courseselection;

import com.google.gson.annotations.SerializedName;

public class Course {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
