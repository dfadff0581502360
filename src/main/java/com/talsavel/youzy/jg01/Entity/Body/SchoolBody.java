/*
 * Query body for the college list. It holds ProvinceIds, Classify, CollegeLevel, IsBen and
 * CollegeName as Strings, plus an int page index and page size. All seven values are fixed by the
 * constructor, so asking for another page means building a new object.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 院校列表查询条件
 */
public class SchoolBody {
    private String ProvinceIds;
    private String Classify;
    private String CollegeLevel;
    private String IsBen;
    private int PageIndex;
    private int PageSize;
    private String CollegeName;

    public SchoolBody(String provinceIds, String classify, String collegeLevel, String isBen, int pageIndex, int pageSize, String collegeName) {
        this.ProvinceIds = provinceIds;
        this.Classify = classify;
        this.CollegeLevel = collegeLevel;
        this.IsBen = isBen;
        this.PageIndex = pageIndex;
        this.PageSize = pageSize;
        this.CollegeName = collegeName;
    }
}
