/*
 * Mutable query for recommended colleges. It starts empty, is filled through setters, and is then
 * turned into text by toString, which the class comment names as the cache key. toString lists all
 * sixteen fields in a fixed order, so two queries share a key only when every field matches,
 * including paging.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 推荐院校查询条件, toString 作缓存键
 */
public class GetRecommendCollegeInput {
    private int ProvinceId;
    private int Batch;
    private int CourseType;
    private int Total;
    private String IntentionProvinces;
    private String IntentionMajors;
    private String CollegeType;
    private int Sort;
    private String ChooseLevel;
    private int PageIndex;
    private int PageSize;
    private int BusinessType;
    private String MajorCodeOrName;
    private String GroupName;
    private int Rank;
    private int YfydRank;

    /**
     * Until a setter runs, ints stay 0 and Strings stay null, and both defaults appear in the key.
     */
    public GetRecommendCollegeInput() {
    }

    public void setProvinceId(int provinceId) {
        this.ProvinceId = provinceId;
    }

    public void setBatch(int batch) {
        this.Batch = batch;
    }

    public void setCourseType(int courseType) {
        this.CourseType = courseType;
    }

    public void setTotal(int total) {
        this.Total = total;
    }

    public void setIntentionProvinces(String intentionProvinces) {
        this.IntentionProvinces = intentionProvinces;
    }

    public void setIntentionMajors(String intentionMajors) {
        this.IntentionMajors = intentionMajors;
    }

    public void setCollegeType(String collegeType) {
        this.CollegeType = collegeType;
    }

    public void setSort(int sort) {
        this.Sort = sort;
    }

    public void setChooseLevel(String chooseLevel) {
        this.ChooseLevel = chooseLevel;
    }

    /**
     * Page index and size are part of the key, so each page of one query is cached on its own.
     */
    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

    public void setBusinessType(int businessType) {
        this.BusinessType = businessType;
    }

    public void setMajorCodeOrName(String majorCodeOrName) {
        this.MajorCodeOrName = majorCodeOrName;
    }

    public void setGroupName(String groupName) {
        this.GroupName = groupName;
    }

    public void setRank(int rank) {
        this.Rank = rank;
    }

    public void setYfydRank(int yfydRank) {
        this.YfydRank = yfydRank;
    }

    /**
     * A field added to this class must also be added here; otherwise queries that differ only in
     * that field would map to the same key.
     */
    @Override
    public String toString() {
        // Example: with only ProvinceId 1 set, the key starts
        // GetRecommendCollegeInput{ProvinceId=1, Batch=0, and shows IntentionProvinces='null'. An
        // empty string would show '', so null and "" give different keys.
        return "GetRecommendCollegeInput{" +
                "ProvinceId=" + ProvinceId +
                ", Batch=" + Batch +
                ", CourseType=" + CourseType +
                ", Total=" + Total +
                ", IntentionProvinces='" + IntentionProvinces + '\'' +
                ", IntentionMajors='" + IntentionMajors + '\'' +
                ", CollegeType='" + CollegeType + '\'' +
                ", Sort=" + Sort +
                ", ChooseLevel='" + ChooseLevel + '\'' +
                ", PageIndex=" + PageIndex +
                ", PageSize=" + PageSize +
                ", BusinessType=" + BusinessType +
                ", MajorCodeOrName='" + MajorCodeOrName + '\'' +
                ", GroupName='" + GroupName + '\'' +
                ", Rank=" + Rank +
                ", YfydRank=" + YfydRank +
                '}';
    }
}
