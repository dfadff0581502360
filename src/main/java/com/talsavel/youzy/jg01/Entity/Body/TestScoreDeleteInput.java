/*
 * Request body naming a SoldierId and the TestScoreId to delete, both as ints.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 删除考试成绩
 */
public class TestScoreDeleteInput {
    private int SoldierId;
    private int TestScoreId;

    public TestScoreDeleteInput(int soldierId, int testScoreId) {
        this.SoldierId = soldierId;
        this.TestScoreId = testScoreId;
    }
}
