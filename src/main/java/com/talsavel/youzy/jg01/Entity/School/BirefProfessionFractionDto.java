/*
 * Holds one record made of identifiers, a year, names and codes, batch fields, a minimum score,
 * the LowSort and MaxSort pair, an enrolment count, five subject flags and a nested list of
 * MinScoreModelBean year-and-score pairs. Every member is a plain field with a getter and setter,
 * and nothing is derived, checked or compared here.
 */
package com.talsavel.youzy.jg01.Entity.School;

import java.util.List;

public class BirefProfessionFractionDto {
    private int Id;

    /**
     * UCodeId and UCode are separate fields, one int and one String, and nothing here keeps them
     * consistent.
     */
    private int UCodeId;

    private String UCode;

    private int Year;

    private String ProfessionName;

    private String ProfessionCode;

    private String MajorCode;

    /**
     * Course and Batch are bare ints; BatchName is stored apart from Batch, and this class does no
     * lookup from number to name.
     */
    private int Course;

    private int Batch;

    private String BatchName;

    /**
     * MinScore is a single int independent of the MinScoreModel list; nothing computes it from
     * that list or checks it against the list's entries.
     */
    private int MinScore;

    /**
     * LowSort and MaxSort are neither ordered nor validated, so LowSort may be set greater than
     * MaxSort and both read back unchanged.
     */
    private int LowSort;

    private int MaxSort;

    private int EnterNum;

    private String ChooseLevel;

    /**
     * The five subject flags default to false and are independent, so any combination may be set.
     */
    private boolean IsFirstSubject;

    private boolean IsSecondSubject;

    private boolean IsDevelopSubject;

    private boolean IsProvincialSubject;

    private boolean IsSpecialtySubject;

    private List<MinScoreModelBean> MinScoreModel;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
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

    public void setYear(int year) {
        Year = year;
    }

    public String getProfessionName() {
        return ProfessionName;
    }

    public void setProfessionName(String professionName) {
        ProfessionName = professionName;
    }

    public String getProfessionCode() {
        return ProfessionCode;
    }

    public void setProfessionCode(String professionCode) {
        ProfessionCode = professionCode;
    }

    public String getMajorCode() {
        return MajorCode;
    }

    public void setMajorCode(String majorCode) {
        MajorCode = majorCode;
    }

    public int getCourse() {
        return Course;
    }

    public void setCourse(int course) {
        Course = course;
    }

    public int getBatch() {
        return Batch;
    }

    public void setBatch(int batch) {
        Batch = batch;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public int getMinScore() {
        return MinScore;
    }

    public void setMinScore(int minScore) {
        MinScore = minScore;
    }

    public int getLowSort() {
        return LowSort;
    }

    public void setLowSort(int lowSort) {
        LowSort = lowSort;
    }

    public int getMaxSort() {
        return MaxSort;
    }

    public void setMaxSort(int maxSort) {
        MaxSort = maxSort;
    }

    public int getEnterNum() {
        return EnterNum;
    }

    public void setEnterNum(int enterNum) {
        EnterNum = enterNum;
    }

    public String getChooseLevel() {
        return ChooseLevel;
    }

    public void setChooseLevel(String chooseLevel) {
        ChooseLevel = chooseLevel;
    }

    /**
     * Getters keep the isIs prefix formed from the field names, so IsFirstSubject is read through
     * isIsFirstSubject.
     */
    public boolean isIsFirstSubject() {
        return IsFirstSubject;
    }

    public void setIsFirstSubject(boolean firstSubject) {
        IsFirstSubject = firstSubject;
    }

    public boolean isIsSecondSubject() {
        return IsSecondSubject;
    }

    public void setIsSecondSubject(boolean secondSubject) {
        IsSecondSubject = secondSubject;
    }

    public boolean isIsDevelopSubject() {
        return IsDevelopSubject;
    }

    public void setIsDevelopSubject(boolean developSubject) {
        IsDevelopSubject = developSubject;
    }

    public boolean isIsProvincialSubject() {
        return IsProvincialSubject;
    }

    public void setIsProvincialSubject(boolean provincialSubject) {
        IsProvincialSubject = provincialSubject;
    }

    public boolean isIsSpecialtySubject() {
        return IsSpecialtySubject;
    }

    public void setIsSpecialtySubject(boolean specialtySubject) {
        IsSpecialtySubject = specialtySubject;
    }

    public List<MinScoreModelBean> getMinScoreModel() {
        return MinScoreModel;
    }

    /**
     * Stores the given list itself, not a copy; changes the caller makes afterwards show through
     * getMinScoreModel, which returns null until set.
     */
    public void setMinScoreModel(List<MinScoreModelBean> minScoreModel) {
        MinScoreModel = minScoreModel;
    }

    /**
     * One year paired with one minimum score; MinScoreModel holds many of these, and nothing here
     * sorts them or rejects two entries for the same year.
     */
    public static class MinScoreModelBean {
        private int Year;
        private int MinScore;

        public int getYear() {
            return Year;
        }

        public void setYear(int year) {
            Year = year;
        }

        public int getMinScore() {
            return MinScore;
        }

        public void setMinScore(int minScore) {
            MinScore = minScore;
        }
    }
}
