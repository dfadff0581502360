/*
 * Pairs an EnterNum kept as a String rather than a number with a list of ProfessionNameModel
 * entries; both are stored and returned as given and are null until set.
 */
package com.talsavel.youzy.jg01.Entity.School;

import java.util.List;

public class BriefProfessionEnterDto {

    private String EnterNum;
    private List<ProfessionNameModel> ProfessionNameModel;

    public String getEnterNum() {
        return EnterNum;
    }

    public void setEnterNum(String enterNum) {
        EnterNum = enterNum;
    }

    public List<ProfessionNameModel> getProfessionNameModel() {
        return ProfessionNameModel;
    }

    public void setProfessionNameModel(List<ProfessionNameModel> professionNameModel) {
        ProfessionNameModel = professionNameModel;
    }
}
