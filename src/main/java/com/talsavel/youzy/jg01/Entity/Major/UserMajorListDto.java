/*
 * Holds one major entry linked to a user: its own Id and the UserId, the MajorId with name, code,
 * degree and year, a parent id with two parent name strings, a TypeId and a combined name string.
 * Accessors read and write fields directly with no validation, and fields left unset stay null or
 * 0.
 */
package com.talsavel.youzy.jg01.Entity.Major;

public class UserMajorListDto {
    private String Name;
    /**
     * The mixed-case name ALlNames is kept in its accessors. Its first two letters are capitals,
     * so under JavaBeans rules the property name stays ALlNames.
     */
    private String ALlNames;
    private String Year;
    private int ParentId;
    private int TypeId;
    private int MajorId;
    private String Parent1;
    private String Degree;
    private String Parent2;
    /**
     * Id and MajorId are separate ints, and both default to 0 when unset.
     */
    private int Id;
    private int UserId;
    private String Code;
    public void setName(String name) {
        this.Name = name;
    }

    public void setALlNames(String ALlNames) {
        this.ALlNames = ALlNames;
    }

    public void setYear(String year) {
        this.Year = year;
    }

    public void setParentId(int parentId) {
        this.ParentId = parentId;
    }

    public void setTypeId(int typeId) {
        this.TypeId = typeId;
    }

    public void setMajorId(int majorId) {
        this.MajorId = majorId;
    }

    public void setParent1(String parent1) {
        this.Parent1 = parent1;
    }

    public void setDegree(String degree) {
        this.Degree = degree;
    }

    public void setParent2(String parent2) {
        this.Parent2 = parent2;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getName() {
        return Name;
    }

    public String getALlNames() {
        return ALlNames;
    }

    public String getYear() {
        return Year;
    }

    public int getParentId() {
        return ParentId;
    }

    public int getTypeId() {
        return TypeId;
    }

    public int getMajorId() {
        return MajorId;
    }

    public String getParent1() {
        return Parent1;
    }

    public String getDegree() {
        return Degree;
    }

    public String getParent2() {
        return Parent2;
    }

    public int getId() {
        return Id;
    }

    public int getUserId() {
        return UserId;
    }

    public String getCode() {
        return Code;
    }
}
