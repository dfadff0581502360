/*
 * Plain holder for one year's row: a year, a numeric batch code with its display name, and two int
 * scores.
 */
package com.talsavel.youzy.jg01.Entity.School;

public class SKXjson {
    /**
     * Year : 2013
     * batch : 161
     * batchName : 本一
     * ArtsScore : 0
     * SciencesScore : 628
     */

    private int Year;
    /**
     * Only this field starts lowercase; its accessors are still getBatch and setBatch.
     */
    private int batch;
    private String batchName;
    /**
     * Int scores read 0 until set, so an unset score and a score of 0 look the same.
     */
    private int ArtsScore;
    private int SciencesScore;

    public int getYear() {
        return Year;
    }

    public void setYear(int Year) {
        this.Year = Year;
    }

    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public int getArtsScore() {
        return ArtsScore;
    }

    public void setArtsScore(int ArtsScore) {
        this.ArtsScore = ArtsScore;
    }

    public int getSciencesScore() {
        return SciencesScore;
    }

    public void setSciencesScore(int SciencesScore) {
        this.SciencesScore = SciencesScore;
    }
}
