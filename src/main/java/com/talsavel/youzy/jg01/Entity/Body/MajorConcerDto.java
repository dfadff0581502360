/*
 * Request body tying a student to a major, with a Type string; all three values are Strings.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 关注专业
 */
public class MajorConcerDto {
    private String StudentId;
    private String MajorId;
    private String Type;

    public MajorConcerDto(String studentId, String majorId, String type) {
        this.StudentId = studentId;
        this.MajorId = majorId;
        this.Type = type;
    }
}
