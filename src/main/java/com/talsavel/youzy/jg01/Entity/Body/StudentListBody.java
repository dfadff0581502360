/*
 * Paged request body for one student, with StudentId, PageIndex and PageSize all passed as
 * Strings.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class StudentListBody {
    private String StudentId;
    private String PageIndex;
    private String PageSize;

    public StudentListBody(String studentId, String pageIndex, String pageSize) {
        this.StudentId = studentId;
        this.PageIndex = pageIndex;
        this.PageSize = pageSize;
    }
}
