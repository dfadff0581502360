/*
 * Pairs a batch name with its numeric batch value. The only constructor takes both, so there is no
 * no-argument form, though either field can be changed later through its setter.
 */
package com.talsavel.youzy.jg01.Entity.ScoreRanking;

public class BatchDto {
    private String BatchName;
    private int Batch;

    public BatchDto(String batchName, int batch){
        this.BatchName = batchName;
        this.Batch = batch;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public int getBatch() {
        return Batch;
    }

    public void setBatch(int batch) {
        Batch = batch;
    }
}
