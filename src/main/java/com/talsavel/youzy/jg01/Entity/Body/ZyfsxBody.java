/*
 * Groups a province id, a college id and a profession name, all kept as strings, into one mutable
 * holder; the constructor sets all three and each has a plain getter and setter.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class ZyfsxBody {
    private String ProvinceId;
    private String CollegeId;
    private String ProfessionName;

    /**
     * The ids are stored as the text the caller passes, null included; nothing here parses them
     * into numbers.
     */
    public ZyfsxBody(String provinceId, String collegeId, String professionName) {
        ProvinceId = provinceId;
        CollegeId = collegeId;
        ProfessionName = professionName;
    }

    public String getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(String provinceId) {
        ProvinceId = provinceId;
    }

    public String getCollegeId() {
        return CollegeId;
    }

    public void setCollegeId(String collegeId) {
        CollegeId = collegeId;
    }

    public String getProfessionName() {
        return ProfessionName;
    }

    public void setProfessionName(String professionName) {
        ProfessionName = professionName;
    }
}
