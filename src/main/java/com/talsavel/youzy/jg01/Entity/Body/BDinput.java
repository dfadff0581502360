/*
 * Request body for completing a profile. It holds an Id, the name, a sex code, and location and
 * school fields, all fixed in the constructor, with a toString that dumps every field.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 完善资料
 */
public class BDinput {
    private int Id;
    private String RealName;
    private int Sex;
    private String Province;
    private String GKASchool;
    private String City;
    private String GKAProvince;
    private String CourseType;
    private String Grade;

    public BDinput(int id, String realName, int sex, String province, String GKASchool, String city, String GKAProvince, String courseType, String grade) {
        this.Id = id;
        this.RealName = realName;
        this.Sex = sex;
        this.Province = province;
        this.GKASchool = GKASchool;
        this.City = city;
        this.GKAProvince = GKAProvince;
        this.CourseType = courseType;
        this.Grade = grade;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not. So Id 5 with a null RealName
        // prints as BDinput{Id=5, RealName='null', ...}, and a null cannot be told apart from the
        // literal text null.
        return "BDinput{" +
                "Id=" + Id +
                ", RealName='" + RealName + '\'' +
                ", Sex=" + Sex +
                ", Province='" + Province + '\'' +
                ", GKASchool='" + GKASchool + '\'' +
                ", City='" + City + '\'' +
                ", GKAProvince='" + GKAProvince + '\'' +
                ", CourseType='" + CourseType + '\'' +
                ", Grade='" + Grade + '\'' +
                '}';
    }
}
