/*
 * Holds one record for a college major in a given year, province, course and batch. It keeps the
 * maximum, average and minimum scores, the two Top values, an enrolment count, a MinDiff, a
 * DataType code and two ids. The 18-argument constructor is the only way to create one, so callers
 * must supply every field at once. Setters then allow individual changes, and values are stored
 * exactly as passed, with no validation.
 */
package com.talsavel.youzy.jg01.Entity.ScoreRanking;

public class SameScoreSta {
    private int Year;
    private String ProvinceName;
    private String Course;
    private String BatchName;
    private int DataType;
    private String CollegeName;
    private String UCode;
    private String MajorName;
    private String MajorCode;
    private int MaxScore;
    /**
     * AvgScore is a double here, unlike the int AvgScore in SameScore and SchoolZyfsxDto, so
     * fractional averages are kept only in this class.
     */
    private double AvgScore;
    private int MinScore;
    private int MaxTop;
    private int MinTop;
    private int EnterNum;
    private int MinDiff;
    private int CollegeId;
    private int Id;

    /**
     * Arguments bind purely by position, and most come in long runs of ints or Strings. Swapping
     * two neighbours, such as maxTop and minTop or majorName and majorCode, still compiles and
     * silently stores the wrong values. An int passed for avgScore is widened to double without a
     * cast.
     */
    public SameScoreSta(int year, String provinceName, String course, String batchName, int dataType, String collegeName, String UCode, String majorName, String majorCode, int maxScore, double avgScore, int minScore, int maxTop, int minTop, int enterNum, int minDiff, int collegeId, int id) {
        Year = year;
        ProvinceName = provinceName;
        Course = course;
        BatchName = batchName;
        DataType = dataType;
        CollegeName = collegeName;
        // The this. prefix keeps the parameter UCode from being assigned to itself, since it
        // shares the field's name.
        this.UCode = UCode;
        MajorName = majorName;
        MajorCode = majorCode;
        MaxScore = maxScore;
        AvgScore = avgScore;
        MinScore = minScore;
        MaxTop = maxTop;
        MinTop = minTop;
        EnterNum = enterNum;
        MinDiff = minDiff;
        CollegeId = collegeId;
        Id = id;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getCourse() {
        return Course;
    }

    public void setCourse(String course) {
        Course = course;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public int getDataType() {
        return DataType;
    }

    public void setDataType(int dataType) {
        DataType = dataType;
    }

    public String getCollegeName() {
        return CollegeName;
    }

    public void setCollegeName(String collegeName) {
        CollegeName = collegeName;
    }

    public String getUCode() {
        return UCode;
    }

    public void setUCode(String UCode) {
        this.UCode = UCode;
    }

    public String getMajorName() {
        return MajorName;
    }

    public void setMajorName(String majorName) {
        MajorName = majorName;
    }

    public String getMajorCode() {
        return MajorCode;
    }

    public void setMajorCode(String majorCode) {
        MajorCode = majorCode;
    }

    public int getMaxScore() {
        return MaxScore;
    }

    public void setMaxScore(int maxScore) {
        MaxScore = maxScore;
    }

    public double getAvgScore() {
        return AvgScore;
    }

    /**
     * An int argument widens to double here, so 587 is stored as 587.0.
     */
    public void setAvgScore(double avgScore) {
        AvgScore = avgScore;
    }

    public int getMinScore() {
        return MinScore;
    }

    public void setMinScore(int minScore) {
        MinScore = minScore;
    }

    public int getMaxTop() {
        return MaxTop;
    }

    public void setMaxTop(int maxTop) {
        MaxTop = maxTop;
    }

    public int getMinTop() {
        return MinTop;
    }

    public void setMinTop(int minTop) {
        MinTop = minTop;
    }

    public int getEnterNum() {
        return EnterNum;
    }

    public void setEnterNum(int enterNum) {
        EnterNum = enterNum;
    }

    public int getMinDiff() {
        return MinDiff;
    }

    public void setMinDiff(int minDiff) {
        MinDiff = minDiff;
    }

    public int getCollegeId() {
        return CollegeId;
    }

    public void setCollegeId(int collegeId) {
        CollegeId = collegeId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }
}
