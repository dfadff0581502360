/*
 * Wraps a list of SchoolZyfsxDto rows with an int CanUseNum; the list is null and the number 0
 * until set, and the list is shared by reference.
 */
package com.talsavel.youzy.jg01.Entity.School;

import java.util.List;

public class SchoolZyFsx {
    public List<SchoolZyfsxDto> getProfessionFranctions() {
        return ProfessionFranctions;
    }

    public void setProfessionFranctions(List<SchoolZyfsxDto> professionFranctions) {
        ProfessionFranctions = professionFranctions;
    }

    public int getCanUseNum() {
        return CanUseNum;
    }

    public void setCanUseNum(int canUseNum) {
        CanUseNum = canUseNum;
    }

    private List<SchoolZyfsxDto> ProfessionFranctions;
    private int CanUseNum;
}
