/*
 * Bundles four int values and two string values with plain accessors and a compact string form.
 */
package com.talsavel.youzy.jg01.Entity.Account;

public class GetRecommendCollegeDetailInput {
    private int ProvinceId;
    private int ChiefId;
    private int CollegeId;
    private String UCode;
    private int BusinessType;
    private String MajorCodeOrName ;

    public int getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(int provinceId) {
        ProvinceId = provinceId;
    }

    public int getChiefId() {
        return ChiefId;
    }

    public void setChiefId(int chiefId) {
        ChiefId = chiefId;
    }

    public int getCollegeId() {
        return CollegeId;
    }

    public void setCollegeId(int collegeId) {
        CollegeId = collegeId;
    }

    public String getUCode() {
        return UCode;
    }

    public void setUCode(String UCode) {
        this.UCode = UCode;
    }

    public int getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(int businessType) {
        BusinessType = businessType;
    }

    public String getMajorCodeOrName() {
        return MajorCodeOrName;
    }

    public void setMajorCodeOrName(String majorCodeOrName) {
        MajorCodeOrName = majorCodeOrName;
    }

    /**
     * Joins the prefix and all six values with no separators. For example, ProvinceId 1, ChiefId
     * 23, CollegeId 4, UCode "A", BusinessType 0 and a null MajorCodeOrName yield
     * GetRecommendCollegeDetailInput1234A0null, so neighbouring numbers run together.
     */
    @Override
    public String toString() {
        return "GetRecommendCollegeDetailInput" + ProvinceId + ChiefId + CollegeId + UCode + BusinessType + MajorCodeOrName;
    }
}
