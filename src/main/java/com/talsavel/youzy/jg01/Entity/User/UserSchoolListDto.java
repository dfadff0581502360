/*
 * Links a student to a college by int ids and carries the college's name, level, belonging,
 * nature, national ranking, logo URL and hit count. It is a mutable bean with plain getter/setter
 * pairs and no validation. Ints read 0 and Strings null until set.
 */
package com.talsavel.youzy.jg01.Entity.User;

public class UserSchoolListDto {

    private int StudentId;
    private int CollegeId;
    private String CollegeName;
    private String Level;
    private String Belong;
    private String Nature;
    /**
     * NationalRanking is a plain int, so 0 means either a real value of 0 or "never set"; the
     * class does not tell the two apart.
     */
    private int NationalRanking;
    /**
     * LogoUrl is stored as a String without any format or reachability check.
     */
    private String LogoUrl;
    /**
     * Hits is only stored and returned; nothing here increments it.
     */
    private int Hits;
    private int Id;

    public int getStudentId() {
        return StudentId;
    }

    public void setStudentId(int StudentId) {
        this.StudentId = StudentId;
    }

    public int getCollegeId() {
        return CollegeId;
    }

    public void setCollegeId(int CollegeId) {
        this.CollegeId = CollegeId;
    }

    public String getCollegeName() {
        return CollegeName;
    }

    public void setCollegeName(String CollegeName) {
        this.CollegeName = CollegeName;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String Level) {
        this.Level = Level;
    }

    public String getBelong() {
        return Belong;
    }

    public void setBelong(String Belong) {
        this.Belong = Belong;
    }

    public String getNature() {
        return Nature;
    }

    public void setNature(String Nature) {
        this.Nature = Nature;
    }

    public int getNationalRanking() {
        return NationalRanking;
    }

    public void setNationalRanking(int NationalRanking) {
        this.NationalRanking = NationalRanking;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String LogoUrl) {
        this.LogoUrl = LogoUrl;
    }

    public int getHits() {
        return Hits;
    }

    public void setHits(int Hits) {
        this.Hits = Hits;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

}
