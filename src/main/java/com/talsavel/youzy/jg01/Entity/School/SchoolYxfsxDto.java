/*
 * Holds one year's score row for a school code and orders rows by year alone through compareTo.
 * The row carries ids, the year, int course and batch codes with a batch name, max, min and
 * average scores, LowSort, MaxSort, EnterNum and a ChooseLevel text.
 */
package com.talsavel.youzy.jg01.Entity.School;

public class SchoolYxfsxDto implements Comparable<SchoolYxfsxDto> {

    /**
     * UCodeId : 6202
     * UCode : SZX
     * Year : 2016
     * Course : 1
     * Batch : 161
     * BatchName : 本一
     * MaxScore : 612
     * MinScore : 612
     * AvgScore : 612
     * LowSort : 32479
     * MaxSort : 32479
     * EnterNum : 118
     * Id : 17538325
     */

    private int UCodeId;
    private String UCode;
    private int Year;
    private int Course;
    private int Batch;
    private String BatchName;
    private int MaxScore;
    private int MinScore;
    /**
     * All three scores are ints, so an average with a fraction cannot be stored.
     */
    private int AvgScore;
    private int LowSort;
    private int MaxSort;
    private int EnterNum;
    private int Id;
    private String ChooseLevel;

    /**
     * ChooseLevel does not appear in the sample layout above and stays null until set.
     */
    public String getChooseLevel() {
        return ChooseLevel;
    }

    public void setChooseLevel(String chooseLevel) {
        ChooseLevel = chooseLevel;
    }

    public int getUCodeId() {
        return UCodeId;
    }

    public void setUCodeId(int UCodeId) {
        this.UCodeId = UCodeId;
    }

    public String getUCode() {
        return UCode;
    }

    public void setUCode(String UCode) {
        this.UCode = UCode;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int Year) {
        this.Year = Year;
    }

    public int getCourse() {
        return Course;
    }

    public void setCourse(int Course) {
        this.Course = Course;
    }

    public int getBatch() {
        return Batch;
    }

    public void setBatch(int Batch) {
        this.Batch = Batch;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String BatchName) {
        this.BatchName = BatchName;
    }

    public int getMaxScore() {
        return MaxScore;
    }

    public void setMaxScore(int MaxScore) {
        this.MaxScore = MaxScore;
    }

    public int getMinScore() {
        return MinScore;
    }

    public void setMinScore(int MinScore) {
        this.MinScore = MinScore;
    }

    public int getAvgScore() {
        return AvgScore;
    }

    public void setAvgScore(int AvgScore) {
        this.AvgScore = AvgScore;
    }

    public int getLowSort() {
        return LowSort;
    }

    public void setLowSort(int LowSort) {
        this.LowSort = LowSort;
    }

    public int getMaxSort() {
        return MaxSort;
    }

    public void setMaxSort(int MaxSort) {
        this.MaxSort = MaxSort;
    }

    public int getEnterNum() {
        return EnterNum;
    }

    public void setEnterNum(int EnterNum) {
        this.EnterNum = EnterNum;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    /**
     * Rows with equal years compare as 0 whatever their other fields hold; Collections.sort is
     * stable, so such rows keep their input order.
     */
    @Override
    public int compareTo(SchoolYxfsxDto another) {
        // Turns both years into decimal text and compares the other row's year against this one's,
        // which reverses the order. With this at 2016 and the other at 2013,
        // "2013".compareTo("2016") is negative, so 2016 sorts first. Text order agrees with
        // numeric order only while the years have the same number of digits.
        return ("" + another.getYear()).compareTo("" + getYear());
    }
}
