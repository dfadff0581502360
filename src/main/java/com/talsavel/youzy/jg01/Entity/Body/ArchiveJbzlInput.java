/*
 * Request body for the archive's basic data. It holds the student's identity fields plus a name,
 * mobile and job for each of two parents (the F and M prefixes). All thirteen values are set in
 * the constructor, and there are no getters or setters, so the object cannot change after it is
 * built.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 档案-基本资料
 */
public class ArchiveJbzlInput {
    private int Id;
    private String RealName;
    private int Sex;
    private String Birthday;
    private String Nation;
    private String IdCard;
    private String Address;
    private String FRealName;
    private String FMobile;
    private String FJob;
    private String MRealName;
    private String MMobile;
    private String MJob;

    /**
     * Many of these parameters are adjacent Strings, so swapped arguments still compile; the order
     * must match the fields exactly.
     */
    public ArchiveJbzlInput(int id, String realName, int sex, String birthday, String nation, String idCard, String address, String FRealName, String FMobile, String FJob, String MRealName, String MMobile, String MJob) {
        this.Id = id;
        this.RealName = realName;
        this.Sex = sex;
        this.Birthday = birthday;
        this.Nation = nation;
        this.IdCard = idCard;
        this.Address = address;
        this.FRealName = FRealName;
        this.FMobile = FMobile;
        this.FJob = FJob;
        this.MRealName = MRealName;
        this.MMobile = MMobile;
        this.MJob = MJob;
    }
}
