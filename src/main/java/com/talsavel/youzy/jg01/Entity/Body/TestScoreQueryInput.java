/*
 * Carries one integer student id, set by the constructor and changeable through its setter; there
 * is no other state or logic.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class TestScoreQueryInput {
    private int StudentId;

    public TestScoreQueryInput(int studentId) {
        StudentId = studentId;
    }

    public int getStudentId() {
        return StudentId;
    }

    public void setStudentId(int studentId) {
        StudentId = studentId;
    }
}
