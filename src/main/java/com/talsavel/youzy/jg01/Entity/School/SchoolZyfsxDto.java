/*
 * Holds one year's score record for a profession entry: identifiers, year, course and batch,
 * max/min/average scores, two sort positions, an entry count and five subject flags. Instances
 * come from the implicit no-argument constructor and are filled field by field through setters, so
 * an int left unset reads 0, a String null and a boolean false. Setters store values as given,
 * with no range checks. The only behaviour beyond the accessors is compareTo, which orders records
 * by Year compared as text.
 */
package com.talsavel.youzy.jg01.Entity.School;

/**
 * 专业分数信息
 */

public class SchoolZyfsxDto implements Comparable<SchoolZyfsxDto> {
    private int UCodeId;
    private String UCode;
    private int Year;
    private String ProfessionName;

    private String ProfessionCode;
    private String MajorCode;
    private int Course;
    private int Batch;
    private String BatchName;
    private int MaxScore;
    private int MinScore;
    private int AvgScore;
    private int LowSort;
    private int MaxSort;
    private int EnterNum;
    private int Id;

    private boolean IsFirstSubject;
    private boolean IsSecondSubject;
    private boolean IsDevelopSubject;
    private boolean IsProvincialSubject;
    private boolean IsSpecialtySubject;

    public void setUCodeId(int UCodeId) {
        this.UCodeId = UCodeId;
    }

    public void setUCode(String UCode) {
        // The this. prefix is needed because the parameter has the same name as the field; without
        // it the parameter would be assigned to itself and UCode would stay null.
        this.UCode = UCode;
    }

    public void setYear(int year) {
        Year = year;
    }

    public void setProfessionName(String professionName) {
        ProfessionName = professionName;
    }

    public void setProfessionCode(String professionCode) {
        ProfessionCode = professionCode;
    }

    public void setMajorCode(String majorCode) {
        MajorCode = majorCode;
    }

    public void setCourse(int course) {
        Course = course;
    }

    public void setBatch(int batch) {
        Batch = batch;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public void setMaxScore(int maxScore) {
        MaxScore = maxScore;
    }

    public void setMinScore(int minScore) {
        MinScore = minScore;
    }

    public void setAvgScore(int avgScore) {
        AvgScore = avgScore;
    }

    public void setLowSort(int lowSort) {
        LowSort = lowSort;
    }

    public void setMaxSort(int maxSort) {
        MaxSort = maxSort;
    }

    public void setEnterNum(int enterNum) {
        EnterNum = enterNum;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getUCodeId() {
        return UCodeId;
    }

    public String getUCode() {
        return UCode;
    }

    public int getYear() {
        return Year;
    }

    public String getProfessionName() {
        return ProfessionName;
    }

    public String getProfessionCode() {
        return ProfessionCode;
    }

    public String getMajorCode() {
        return MajorCode;
    }

    public int getCourse() {
        return Course;
    }

    public int getBatch() {
        return Batch;
    }

    public String getBatchName() {
        return BatchName;
    }

    public int getMaxScore() {
        return MaxScore;
    }

    public int getMinScore() {
        return MinScore;
    }

    public int getAvgScore() {
        return AvgScore;
    }

    public int getLowSort() {
        return LowSort;
    }

    public int getMaxSort() {
        return MaxSort;
    }

    public int getEnterNum() {
        return EnterNum;
    }

    public int getId() {
        return Id;
    }



    /**
     * Bean introspection derives the property name firstSubject from this is-prefixed getter, not
     * IsFirstSubject, and the four flags below follow the same pattern.
     */
    public boolean isFirstSubject() {
        return IsFirstSubject;
    }

    public void setFirstSubject(boolean firstSubject) {
        IsFirstSubject = firstSubject;
    }

    public boolean isSecondSubject() {
        return IsSecondSubject;
    }

    public void setSecondSubject(boolean secondSubject) {
        IsSecondSubject = secondSubject;
    }

    public boolean isDevelopSubject() {
        return IsDevelopSubject;
    }

    public void setDevelopSubject(boolean developSubject) {
        IsDevelopSubject = developSubject;
    }

    public boolean isProvincialSubject() {
        return IsProvincialSubject;
    }

    public void setProvincialSubject(boolean provincialSubject) {
        IsProvincialSubject = provincialSubject;
    }

    public boolean isSpecialtySubject() {
        return IsSpecialtySubject;
    }

    public void setSpecialtySubject(boolean specialtySubject) {
        IsSpecialtySubject = specialtySubject;
    }

    @Override
    public int compareTo(SchoolZyfsxDto o) {
        // Each Year is turned into a String and compared character by character. For 2019 against
        // 2020 this gives a negative result, as a numeric comparison would. For 999 against 1000
        // it compares '9' with '1', so 999 sorts after 1000. Records with equal years return 0
        // even though equals is not overridden, so a sorted set using this order keeps only one
        // record per year. A null argument throws NullPointerException at o.getYear().
        return (getYear() + "").compareTo(o.getYear() + "");
    }
}
