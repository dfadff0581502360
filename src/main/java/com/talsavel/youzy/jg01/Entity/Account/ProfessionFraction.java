/*
 * Describes one profession: its name, an enrollment plan count, and a list of yearly history
 * records held as ProfessionHistoryData.
 */
package com.talsavel.youzy.jg01.Entity.Account;

import java.util.List;

public class ProfessionFraction {

    private String ProfessionName;
    private int NewEnrollmentPlan;
    /**
     * Stored and returned as given, so it is null until set and is shared with whoever passed it
     * in.
     */
    private List<ProfessionHistoryData> ProfessionHistory;

    public String getProfessionName() {
        return ProfessionName;
    }

    public void setProfessionName(String professionName) {
        ProfessionName = professionName;
    }

    public int getNewEnrollmentPlan() {
        return NewEnrollmentPlan;
    }

    public void setNewEnrollmentPlan(int newEnrollmentPlan) {
        NewEnrollmentPlan = newEnrollmentPlan;
    }

    public List<ProfessionHistoryData> getProfessionHistory() {
        return ProfessionHistory;
    }

    public void setProfessionHistory(List<ProfessionHistoryData> professionHistory) {
        ProfessionHistory = professionHistory;
    }
}
