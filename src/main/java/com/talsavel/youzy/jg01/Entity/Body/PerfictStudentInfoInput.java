package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 完善学生信息
 */
public class PerfictStudentInfoInput {
}
