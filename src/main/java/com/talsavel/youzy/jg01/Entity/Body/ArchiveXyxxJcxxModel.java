/*
 * Request body for academic data. It holds the GKA province and school, grade, course type and
 * foreign language as Strings, plus three flags: IsFresh, IsEnrollmentSchool and IsPoorCounty.
 * Everything is set once by the constructor, and no member exposes or changes it afterwards.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 档案-学业信息
 */
public class ArchiveXyxxJcxxModel {
    private int Id;
    private String GKAProvince;
    private String GKASchool;
    private String Grade;
    private String CourseType;
    private String ForeignLanguages;
    private boolean IsFresh;
    private boolean IsEnrollmentSchool;
    private boolean IsPoorCounty;

    /**
     * The three trailing booleans sit side by side, so their order here decides which flag each
     * caller value lands in.
     */
    public ArchiveXyxxJcxxModel(int id, String GKAProvince, String GKASchool, String grade, String courseType, String foreignLanguages, boolean isFresh, boolean isEnrollmentSchool, boolean isPoorCounty) {
        this.Id = id;
        this.GKAProvince = GKAProvince;
        this.GKASchool = GKASchool;
        this.Grade = grade;
        this.CourseType = courseType;
        this.ForeignLanguages = foreignLanguages;
        this.IsFresh = isFresh;
        this.IsEnrollmentSchool = isEnrollmentSchool;
        this.IsPoorCounty = isPoorCounty;
    }
}
