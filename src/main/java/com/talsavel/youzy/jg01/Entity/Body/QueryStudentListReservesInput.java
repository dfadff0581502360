/*
 * Paged request body for a student's reservations within a store. All four values, including page
 * index and size, travel as Strings rather than ints.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 学生预约的专家
 */
public class QueryStudentListReservesInput {
    private String StoreId;
    private String StudentId;
    private String PageIndex;
    private String PageSize;

    public QueryStudentListReservesInput(String storeId, String studentId, String pageIndex, String pageSize) {
        this.StoreId = storeId;
        this.StudentId = studentId;
        this.PageIndex = pageIndex;
        this.PageSize = pageSize;
    }
}
