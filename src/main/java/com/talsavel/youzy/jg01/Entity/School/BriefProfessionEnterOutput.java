/*
 * Wraps one BriefProfessionEnterDto together with an int NewYear; the field shares its type's
 * name, which Java allows, and both accessors pass values through unchanged.
 */
package com.talsavel.youzy.jg01.Entity.School;

public class BriefProfessionEnterOutput {
    private int NewYear;

    private BriefProfessionEnterDto BriefProfessionEnterDto;

    public int getNewYear() {
        return NewYear;
    }

    public void setNewYear(int newYear) {
        NewYear = newYear;
    }

    public BriefProfessionEnterDto getBriefProfessionEnterDto() {
        return BriefProfessionEnterDto;
    }

    public void setBriefProfessionEnterDto(BriefProfessionEnterDto briefProfessionEnterDto) {
        BriefProfessionEnterDto = briefProfessionEnterDto;
    }
}
