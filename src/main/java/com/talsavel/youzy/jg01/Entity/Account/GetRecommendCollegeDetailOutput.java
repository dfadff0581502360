/*
 * Holds one result: a probability as an int and as a string, two optional enrollment figures, a
 * proposal string, and two lists of score records, one per year entry and one per profession.
 */
package com.talsavel.youzy.jg01.Entity.Account;

import java.util.List;

public class GetRecommendCollegeDetailOutput {
    /**
     * An int here, whereas RecommendSchoolDto stores its Probability as a double.
     */
    private int Probability;
    private String RecommendWish;
    private String AdmissionProbability;
    /**
     * Boxed Integer, unlike the other numbers here, so it can be null when absent. Unboxing a null
     * into an int, as in int y = getNewEnrollmentYear(), throws NullPointerException.
     */
    private Integer NewEnrollmentYear;
    private Integer NewEnrollmentPlan;
    private String FillProposal;
    /**
     * Both lists are stored and returned by reference, with no copying or null replacement, so a
     * caller may receive null or change the shared list.
     */
    private List<CollegeFraction> CollegeFractions;
    private List<ProfessionFraction> ProfessionFractions;

    public int getProbability() {
        return Probability;
    }

    public void setProbability(int probability) {
        Probability = probability;
    }

    public String getRecommendWish() {
        return RecommendWish;
    }

    public void setRecommendWish(String recommendWish) {
        RecommendWish = recommendWish;
    }

    public String getAdmissionProbability() {
        return AdmissionProbability;
    }

    public void setAdmissionProbability(String admissionProbability) {
        AdmissionProbability = admissionProbability;
    }

    public Integer getNewEnrollmentYear() {
        return NewEnrollmentYear;
    }

    public void setNewEnrollmentYear(Integer newEnrollmentYear) {
        NewEnrollmentYear = newEnrollmentYear;
    }

    public Integer getNewEnrollmentPlan() {
        return NewEnrollmentPlan;
    }

    public void setNewEnrollmentPlan(Integer newEnrollmentPlan) {
        NewEnrollmentPlan = newEnrollmentPlan;
    }

    public String getFillProposal() {
        return FillProposal;
    }

    public void setFillProposal(String fillProposal) {
        FillProposal = fillProposal;
    }

    public List<CollegeFraction> getCollegeFractions() {
        return CollegeFractions;
    }

    public void setCollegeFractions(List<CollegeFraction> collegeFractions) {
        CollegeFractions = collegeFractions;
    }

    public List<ProfessionFraction> getProfessionFractions() {
        return ProfessionFractions;
    }

    public void setProfessionFractions(List<ProfessionFraction> professionFractions) {
        ProfessionFractions = professionFractions;
    }
}
