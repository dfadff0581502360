/*
 * Holds one major's profile: id, name, code and year, salary figures, employment rate, industry
 * and city distributions, sex ratio, degree and objective text. Every accessor copies one field in
 * or out with no conversion, so salary and distribution values stay as whatever strings were
 * stored.
 */
package com.talsavel.youzy.jg01.Entity.Major;

public class MajorInfoDto {

    private int MajorId;
    private String MajorName;
    private String MajorCode;
    private String Year;

    /**
     * Year5Salary's accessors appear before its field declaration. Java resolves fields regardless
     * of source order, so they work the same as the others.
     */
    public String getYear5Salary() {
        return Year5Salary;
    }

    public void setYear5Salary(String year5Salary) {
        Year5Salary = year5Salary;
    }

    private String Year5Salary;
    private String Salary;
    /**
     * Stored as an int, unlike the string salary fields, so a fractional rate cannot be held and
     * an unset rate reads as 0.
     */
    private int EmploymentRate;
    /**
     * Each distribution is a single string here, whereas MajorJyqjDto keeps industries and cities
     * as structured lists.
     */
    private String DistributeIndustry;
    private String DistributeCity;
    private String SexualRatio;
    private String Degree;
    private String Objective;

    public void setMajorId(int majorId) {
        this.MajorId = majorId;
    }

    public void setMajorName(String majorName) {
        this.MajorName = majorName;
    }

    public void setMajorCode(String majorCode) {
        this.MajorCode = majorCode;
    }

    public void setYear(String year) {
        this.Year = year;
    }

    public void setSalary(String salary) {
        this.Salary = salary;
    }

    public void setEmploymentRate(int employmentRate) {
        this.EmploymentRate = employmentRate;
    }

    public void setDistributeIndustry(String distributeIndustry) {
        this.DistributeIndustry = distributeIndustry;
    }

    public void setDistributeCity(String distributeCity) {
        this.DistributeCity = distributeCity;
    }

    public void setSexualRatio(String sexualRatio) {
        this.SexualRatio = sexualRatio;
    }

    public void setDegree(String degree) {
        this.Degree = degree;
    }

    public void setObjective(String objective) {
        this.Objective = objective;
    }

    public int getMajorId() {
        return MajorId;
    }

    public String getMajorName() {
        return MajorName;
    }

    public String getMajorCode() {
        return MajorCode;
    }

    public String getYear() {
        return Year;
    }

    public String getSalary() {
        return Salary;
    }

    public int getEmploymentRate() {
        return EmploymentRate;
    }

    public String getDistributeIndustry() {
        return DistributeIndustry;
    }

    public String getDistributeCity() {
        return DistributeCity;
    }

    public String getSexualRatio() {
        return SexualRatio;
    }

    public String getDegree() {
        return Degree;
    }

    public String getObjective() {
        return Objective;
    }
}
