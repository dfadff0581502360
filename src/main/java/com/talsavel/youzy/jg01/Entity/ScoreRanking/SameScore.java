/*
 * Carries one row of same-score data. It holds text labels (province, college, UCode, major name
 * and code, course, IsBen, batch name, two chosen courses, ZT), four ranking values, the score,
 * two enrolment counts, and max, min and average scores each paired with a Top value. It has only
 * private fields with getter and setter pairs, and no logic. It is built through the implicit
 * no-argument constructor, so fields never set stay null, 0 or false. Unlike SchoolZyfsxDto, it
 * defines no ordering.
 */
package com.talsavel.youzy.jg01.Entity.ScoreRanking;

public class SameScore {
    private String ProvinceName;
    private String CollegeName;
    private String UCode;
    private String MajorName;
    private String MajorCode;
    /**
     * Course is held as text here, while SchoolZyfsxDto stores Course as an int, so copying
     * between the two needs a conversion.
     */
    private String Course;
    private String IsBen;
    private String BatchName;
    private String ChooseCourse1;
    private String ChooseCourse2;
    /**
     * CurrentRanking, CreatedRanking and their U-suffixed twins are four independent ints; nothing
     * in this class derives one from another.
     */
    private int CurrentRanking;
    private int CreatedRanking;
    private int Score;
    private int EnterNum;
    private int TotalEnterNum;
    /**
     * Each of the max, min and average scores sits next to its own Top int. They are set
     * separately, and nothing keeps a score and its Top consistent or keeps MinScore below
     * MaxScore.
     */
    private int MaxScore;
    private int MaxTop;
    private int MinScore;
    private int MinTop;
    /**
     * AvgScore is an int here, while SameScoreSta stores it as a double, so a fractional average
     * copied into this field needs an explicit cast.
     */
    private int AvgScore;
    private int AvgTop;
    private String ZT;
    private boolean IsCreated;
    private int CurrentRankingU;
    private int CreatedRankingU;
    private int Year;
    private int Id;

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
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
        // The this. prefix matters because the parameter is named UCode like the field; a bare
        // assignment would leave the field untouched.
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

    public String getCourse() {
        return Course;
    }

    public void setCourse(String course) {
        Course = course;
    }

    public String getIsBen() {
        return IsBen;
    }

    public void setIsBen(String isBen) {
        IsBen = isBen;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getChooseCourse1() {
        return ChooseCourse1;
    }

    public void setChooseCourse1(String chooseCourse1) {
        ChooseCourse1 = chooseCourse1;
    }

    public String getChooseCourse2() {
        return ChooseCourse2;
    }

    public void setChooseCourse2(String chooseCourse2) {
        ChooseCourse2 = chooseCourse2;
    }

    public int getCurrentRanking() {
        return CurrentRanking;
    }

    public void setCurrentRanking(int currentRanking) {
        CurrentRanking = currentRanking;
    }

    public int getCreatedRanking() {
        return CreatedRanking;
    }

    public void setCreatedRanking(int createdRanking) {
        CreatedRanking = createdRanking;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public int getEnterNum() {
        return EnterNum;
    }

    public void setEnterNum(int enterNum) {
        EnterNum = enterNum;
    }

    public int getTotalEnterNum() {
        return TotalEnterNum;
    }

    public void setTotalEnterNum(int totalEnterNum) {
        TotalEnterNum = totalEnterNum;
    }

    public int getMaxScore() {
        return MaxScore;
    }

    public void setMaxScore(int maxScore) {
        MaxScore = maxScore;
    }

    public int getMaxTop() {
        return MaxTop;
    }

    public void setMaxTop(int maxTop) {
        MaxTop = maxTop;
    }

    public int getMinScore() {
        return MinScore;
    }

    public void setMinScore(int minScore) {
        MinScore = minScore;
    }

    public int getMinTop() {
        return MinTop;
    }

    public void setMinTop(int minTop) {
        MinTop = minTop;
    }

    public int getAvgScore() {
        return AvgScore;
    }

    public void setAvgScore(int avgScore) {
        AvgScore = avgScore;
    }

    public int getAvgTop() {
        return AvgTop;
    }

    public void setAvgTop(int avgTop) {
        AvgTop = avgTop;
    }

    public String getZT() {
        return ZT;
    }

    public void setZT(String ZT) {
        // The same this. requirement applies, since the parameter ZT has the same name as the
        // field.
        this.ZT = ZT;
    }

    /**
     * The doubled prefix comes from the field name IsCreated; bean introspection reads this getter
     * as the boolean property isCreated.
     */
    public boolean isIsCreated() {
        return IsCreated;
    }

    public void setIsCreated(boolean isCreated) {
        IsCreated = isCreated;
    }

    public int getCurrentRankingU() {
        return CurrentRankingU;
    }

    public void setCurrentRankingU(int currentRankingU) {
        CurrentRankingU = currentRankingU;
    }

    public int getCreatedRankingU() {
        return CreatedRankingU;
    }

    public void setCreatedRankingU(int createdRankingU) {
        CreatedRankingU = createdRankingU;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }
}
