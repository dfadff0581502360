/*
 * Pairs a title with a list of SchoolZsjhDto rows; both are null until set, and the list is stored
 * and returned by reference.
 */
package com.talsavel.youzy.jg01.Entity.School;

import java.util.List;

public class SchoolZSJZ {
    private String Title;

    public List<SchoolZsjhDto> getProfessionPlan() {
        return ProfessionPlan;
    }

    public void setProfessionPlan(List<SchoolZsjhDto> professionPlan) {
        ProfessionPlan = professionPlan;
    }

    private List<SchoolZsjhDto> ProfessionPlan;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
