/*
 * Links a student to a major by two int ids and carries the major's name, education level and
 * three Pc-numbered Strings. It is a mutable bean with plain accessors, and none of its fields is
 * checked or derived from another.
 */
package com.talsavel.youzy.jg01.Entity.User;

public class UserMajorSDto {

    /**
     * StudentId, MajorId and Id read 0 until set, and 0 cannot be told apart from an unset id.
     */
    private int StudentId;
    private int MajorId;
    private String MajorName;
    private String EducationLevel;
    /**
     * Pc1, Pc2 and Pc3 are three separate fields with no ordering rule between them. Each is
     * stored as given, null included.
     */
    private String Pc1;
    private String Pc2;
    private String Pc3;
    private int Id;

    public int getStudentId() {
        return StudentId;
    }

    public void setStudentId(int StudentId) {
        this.StudentId = StudentId;
    }

    public int getMajorId() {
        return MajorId;
    }

    public void setMajorId(int MajorId) {
        this.MajorId = MajorId;
    }

    public String getMajorName() {
        return MajorName;
    }

    public void setMajorName(String MajorName) {
        this.MajorName = MajorName;
    }

    public String getEducationLevel() {
        return EducationLevel;
    }

    public void setEducationLevel(String EducationLevel) {
        this.EducationLevel = EducationLevel;
    }

    public String getPc1() {
        return Pc1;
    }

    public void setPc1(String Pc1) {
        this.Pc1 = Pc1;
    }

    public String getPc2() {
        return Pc2;
    }

    public void setPc2(String Pc2) {
        this.Pc2 = Pc2;
    }

    public String getPc3() {
        return Pc3;
    }

    public void setPc3(String Pc3) {
        this.Pc3 = Pc3;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

}
