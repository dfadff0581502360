/*
 * Paged request body for a college's photos. It holds an int college id, a Tag string, and an int
 * page index and page size.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 院校风采
 */
public class CollegePhotoInput {
    private int CollegeId;
    private String Tag;
    private int PageIndex;
    private int PageSize;

    public CollegePhotoInput(int collegeId, String tag, int pageIndex, int pageSize) {
        this.CollegeId = collegeId;
        this.Tag = tag;
        this.PageIndex = pageIndex;
        this.PageSize = pageSize;
    }
}
