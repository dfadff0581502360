/*
 * Holds two text fields, IntertionBMajors and IntertionZMajors, beside a list of MajorModel
 * entries. All three stay null until set, and they are never checked against each other.
 */
package com.talsavel.youzy.jg01.Entity.User;

import java.util.List;

public class ArchiveIntertionMajorModel {

    private String IntertionBMajors;
    private String IntertionZMajors;
    private List<MajorModel> MajorModel;

    public String getIntertionBMajors() {
        return IntertionBMajors;
    }

    public void setIntertionBMajors(String intertionBMajors) {
        IntertionBMajors = intertionBMajors;
    }

    public String getIntertionZMajors() {
        return IntertionZMajors;
    }

    public void setIntertionZMajors(String intertionZMajors) {
        IntertionZMajors = intertionZMajors;
    }

    public List<MajorModel> getMajorModel() {
        return MajorModel;
    }

    /**
     * Stores the given list itself rather than a copy, and getMajorModel hands back that same
     * reference.
     */
    public void setMajorModel(List<MajorModel> majorModel) {
        MajorModel = majorModel;
    }

}
