/*
 * Holds one school record as seven plain fields, each with a setter and a getter and no logic
 * between them, so values pass through unchanged.
 */
package com.talsavel.youzy.jg01.Entity.University;

/**
 * Has only the implicit no-argument constructor, so a fresh instance has null strings and zero for
 * CollegeId, CodeId and RecommendType until the setters run.
 */
public class SchoolSDto {
    private String Alias;
    private String Code;
    private int CollegeId;
    private int CodeId;
    private String UCode;
    private int RecommendType;
    /**
     * Stored as a double with no range check, and reads 0.0 when it was never set.
     */
    private double Probability;

    public void setAlias(String Alias) {
        this.Alias = Alias;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setCollegeId(int CollegeId) {
        this.CollegeId = CollegeId;
    }

    public void setCodeId(int CodeId) {
        this.CodeId = CodeId;
    }

    public void setUCode(String UCode) {
        this.UCode = UCode;
    }

    public void setRecommendType(int RecommendType) {
        this.RecommendType = RecommendType;
    }

    public void setProbability(double Probability) {
        this.Probability = Probability;
    }

    public String getAlias() {
        return Alias;
    }

    public String getCode() {
        return Code;
    }

    public int getCollegeId() {
        return CollegeId;
    }

    public int getCodeId() {
        return CodeId;
    }

    public String getUCode() {
        return UCode;
    }

    public int getRecommendType() {
        return RecommendType;
    }

    public double getProbability() {
        return Probability;
    }
}
