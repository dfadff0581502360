/*
 * Request body tying a student to a college, with a Type string; all three values are Strings.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 关注院校
 */
public class SchoolConcernDto {
    private String StudentId;
    private String CollegeId;
    private String Type;

    public SchoolConcernDto(String studentId, String collegeId, String type) {
        this.StudentId = studentId;
        this.CollegeId = collegeId;
        this.Type = type;
    }
}
