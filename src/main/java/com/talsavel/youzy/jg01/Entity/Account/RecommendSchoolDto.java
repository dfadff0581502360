/*
 * Describes one recommended college: identifiers, name, a numeric and a text probability, counts,
 * scores, level strings, a selection flag and a province name, plus a readable toString.
 */
package com.talsavel.youzy.jg01.Entity.Account;

public class RecommendSchoolDto {

    /**
     * ChiefId, UCode and CollegeId are stored independently, and nothing here checks them against
     * each other.
     */
    private int ChiefId;
    private String UCode;
    private int CollegeId;
    private String CollegeName;
    /**
     * A double, so values keep their fractions, while AdmissionProbability carries a separate text
     * form; nothing in this class keeps the two consistent.
     */
    private double Probability;
    private int PlanNum;
    private int EnterNum;
    private int MinScore;
    /**
     * Level and ChooseLevel are separate strings that this class neither links nor validates.
     */
    private String Level;
    private int ComprehensiveRanking;
    private String ChooseLevel;
    /**
     * The only boolean field. It is mutable through setIsSelected, so changing one instance's
     * selected state is seen everywhere that instance is referenced.
     */
    private boolean IsSelected;
    private String ProvicneName; //当前大学的地址
    private String AdmissionProbability;


    public int getChiefId() {
        return ChiefId;
    }

    public void setChiefId(int ChiefId) {
        this.ChiefId = ChiefId;
    }

    public String getUCode() {
        return UCode;
    }

    public void setUCode(String UCode) {
        this.UCode = UCode;
    }

    public int getCollegeId() {
        return CollegeId;
    }

    public void setCollegeId(int CollegeId) {
        this.CollegeId = CollegeId;
    }

    public String getCollegeName() {
        return CollegeName;
    }

    public void setCollegeName(String CollegeName) {
        this.CollegeName = CollegeName;
    }

    public double getProbability() {
        return Probability;
    }

    public void setProbability(double Probability) {
        this.Probability = Probability;
    }

    public int getPlanNum() {
        return PlanNum;
    }

    public void setPlanNum(int PlanNum) {
        this.PlanNum = PlanNum;
    }

    public int getEnterNum() {
        return EnterNum;
    }

    public void setEnterNum(int EnterNum) {
        this.EnterNum = EnterNum;
    }

    public int getMinScore() {
        return MinScore;
    }

    public void setMinScore(int MinScore) {
        this.MinScore = MinScore;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String Level) {
        this.Level = Level;
    }

    public int getComprehensiveRanking() {
        return ComprehensiveRanking;
    }

    public void setComprehensiveRanking(int ComprehensiveRanking) {
        this.ComprehensiveRanking = ComprehensiveRanking;
    }

    public String getChooseLevel() {
        return ChooseLevel;
    }

    public void setChooseLevel(String ChooseLevel) {
        this.ChooseLevel = ChooseLevel;
    }

    public boolean isIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(boolean IsSelected) {
        this.IsSelected = IsSelected;
    }

    public String getProvicneName() {
        return ProvicneName;
    }

    public void setProvicneName(String provicneName) {
        ProvicneName = provicneName;
    }

    public String getAdmissionProbability() {
        return AdmissionProbability;
    }

    public void setAdmissionProbability(String admissionProbability) {
        AdmissionProbability = admissionProbability;
    }

    /**
     * Lists every field in declaration order. Strings are wrapped in single quotes and a null
     * string prints as 'null', while Probability prints in Java's double form, such as 0.85 or
     * 72.0. For example, ChiefId 5 and a null CollegeName show as ChiefId=5 and
     * CollegeName='null'.
     */
    @Override
    public String toString() {
        return "RecommendSchoolDto{" +
                "ChiefId=" + ChiefId +
                ", UCode='" + UCode + '\'' +
                ", CollegeId=" + CollegeId +
                ", CollegeName='" + CollegeName + '\'' +
                ", Probability=" + Probability +
                ", PlanNum=" + PlanNum +
                ", EnterNum=" + EnterNum +
                ", MinScore=" + MinScore +
                ", Level='" + Level + '\'' +
                ", ComprehensiveRanking=" + ComprehensiveRanking +
                ", ChooseLevel='" + ChooseLevel + '\'' +
                ", IsSelected=" + IsSelected +
                ", ProvicneName='" + ProvicneName + '\'' +
                ", AdmissionProbability='" + AdmissionProbability + '\'' +
                '}';
    }
}
