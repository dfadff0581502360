/*
 * Plain holder for one plan row of a school and year: ids, names and codes, int course, batch and
 * PlanNum fields, cost and study length as text, a remark, and five boolean flags. It has no
 * logic, is not Parcelable, and since equals is not overridden, two rows compare equal only if
 * they are the same object.
 */
package com.talsavel.youzy.jg01.Entity.School;

public class SchoolZsjhDto {
    /**
     * UCodeId : 6202
     * UCode : SZX
     * Year : 2017
     * ProfessionName : 工程力学
     * ProfessionCode : 1230
     * MajorCode : 1217
     * Course : 1
     * Batch : 160
     * BatchName : 本二（文理）
     * PlanNum : 38
     * Cost : 3220
     * LearnYear : 4
     * ChooseLevel : 工程-理工科较强-01工学门类
     * Remarks : 1、大气污染控制工程专业（创新班）招生100人，其中第一志愿为我校的录取新生100人。  2、生物工程专业（创新班）招生100人，其中第一志愿为我校的录取新生100人。  3、工程力学专业（创新班）招生100人，其中第一志愿为我校的录取新生100人。  
     * IsFirstSubject : true
     * IsSecondSubject : false
     * IsDevelopSubject : false
     * IsProvincialSubject : false
     * IsSpecialtySubject : false
     */

    private int UCodeId;
    /**
     * UCodeId and UCode are separate fields; setting one does not update the other.
     */
    private String UCode;
    /**
     * Year, Course and Batch are ints and read 0 until set.
     */
    private int Year;
    private String ProfessionName;
    /**
     * The codes are strings, so leading zeros survive; they must not be treated as numbers.
     */
    private String ProfessionCode;
    private String MajorCode;
    private int Course;
    private int Batch;
    /**
     * BatchName is display text paired with the int Batch code; nothing here keeps the two
     * consistent.
     */
    private String BatchName;
    private int PlanNum;
    /**
     * Cost and LearnYear are text; parse them before any arithmetic, where a non-numeric value
     * makes Integer.parseInt throw NumberFormatException.
     */
    private String Cost;
    private String LearnYear;
    private String ChooseLevel;
    /**
     * Remarks can be long multi-line text and is null until set.
     */
    private String Remarks;
    /**
     * Boolean flags default to false, so a flag that was never set reads the same as an explicit
     * false.
     */
    private boolean IsFirstSubject;
    private boolean IsSecondSubject;
    private boolean IsDevelopSubject;
    private boolean IsProvincialSubject;
    private boolean IsSpecialtySubject;

    public int getUCodeId() {
        return UCodeId;
    }

    public void setUCodeId(int UCodeId) {
        this.UCodeId = UCodeId;
    }

    public String getUCode() {
        return UCode;
    }

    public void setUCode(String UCode) {
        this.UCode = UCode;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int Year) {
        this.Year = Year;
    }

    public String getProfessionName() {
        return ProfessionName;
    }

    public void setProfessionName(String ProfessionName) {
        this.ProfessionName = ProfessionName;
    }

    public String getProfessionCode() {
        return ProfessionCode;
    }

    public void setProfessionCode(String ProfessionCode) {
        this.ProfessionCode = ProfessionCode;
    }

    public String getMajorCode() {
        return MajorCode;
    }

    public void setMajorCode(String MajorCode) {
        this.MajorCode = MajorCode;
    }

    public int getCourse() {
        return Course;
    }

    public void setCourse(int Course) {
        this.Course = Course;
    }

    public int getBatch() {
        return Batch;
    }

    public void setBatch(int Batch) {
        this.Batch = Batch;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String BatchName) {
        this.BatchName = BatchName;
    }

    public int getPlanNum() {
        return PlanNum;
    }

    public void setPlanNum(int PlanNum) {
        this.PlanNum = PlanNum;
    }

    public String getCost() {
        return Cost;
    }

    public void setCost(String Cost) {
        this.Cost = Cost;
    }

    public String getLearnYear() {
        return LearnYear;
    }

    public void setLearnYear(String LearnYear) {
        this.LearnYear = LearnYear;
    }

    public String getChooseLevel() {
        return ChooseLevel;
    }

    public void setChooseLevel(String ChooseLevel) {
        this.ChooseLevel = ChooseLevel;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    /**
     * Because the field already starts with Is, the getter is named isIsFirstSubject; the other
     * four flags follow the same pattern.
     */
    public boolean isIsFirstSubject() {
        return IsFirstSubject;
    }

    /**
     * Setters keep the Is prefix, so callers use setIsFirstSubject rather than setFirstSubject.
     */
    public void setIsFirstSubject(boolean IsFirstSubject) {
        this.IsFirstSubject = IsFirstSubject;
    }

    public boolean isIsSecondSubject() {
        return IsSecondSubject;
    }

    public void setIsSecondSubject(boolean IsSecondSubject) {
        this.IsSecondSubject = IsSecondSubject;
    }

    public boolean isIsDevelopSubject() {
        return IsDevelopSubject;
    }

    public void setIsDevelopSubject(boolean IsDevelopSubject) {
        this.IsDevelopSubject = IsDevelopSubject;
    }

    public boolean isIsProvincialSubject() {
        return IsProvincialSubject;
    }

    public void setIsProvincialSubject(boolean IsProvincialSubject) {
        this.IsProvincialSubject = IsProvincialSubject;
    }

    public boolean isIsSpecialtySubject() {
        return IsSpecialtySubject;
    }

    public void setIsSpecialtySubject(boolean IsSpecialtySubject) {
        this.IsSpecialtySubject = IsSpecialtySubject;
    }
}
