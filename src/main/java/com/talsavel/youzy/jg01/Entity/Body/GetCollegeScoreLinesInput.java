/*
 * Request body for a college's score lines. It holds the UCode string plus Batch, Course and
 * ProvinceId as ints.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 院校分数线
 */
public class GetCollegeScoreLinesInput {
    private String UCode;
    private int Batch;
    private int Course;
    private int ProvinceId;

    public GetCollegeScoreLinesInput(String UCode, int batch, int course, int provinceId) {
        this.UCode = UCode;
        this.Batch = batch;
        this.Course = course;
        this.ProvinceId = provinceId;
    }
}
