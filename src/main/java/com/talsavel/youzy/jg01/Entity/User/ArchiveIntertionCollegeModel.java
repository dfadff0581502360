/*
 * Pairs a text value, IntertionCollege, with a list of CollegeOutput entries, and both stay null
 * until set.
 */
package com.talsavel.youzy.jg01.Entity.User;

import java.util.List;

public class ArchiveIntertionCollegeModel {

    private String IntertionCollege;
    private List<CollegeOutput> CollegeOutput;

    public String getIntertionCollege() {
        return IntertionCollege;
    }

    public void setIntertionCollege(String intertionCollege) {
        IntertionCollege = intertionCollege;
    }

    public List<CollegeOutput> getCollegeOutput() {
        return CollegeOutput;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setCollegeOutput(List<CollegeOutput> collegeOutput) {
        CollegeOutput = collegeOutput;
    }

}
