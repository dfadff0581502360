/*
 * Request body linking a student to a tag id of a given tag type; all three values are ints.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 学生画像标签
 */
public class TagResult {
    private int StudentId;
    private int TagId;
    private int TagType;

    public TagResult(int studentId, int tagId, int tagType) {
        this.StudentId = studentId;
        this.TagId = tagId;
        this.TagType = tagType;
    }
}
