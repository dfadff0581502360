/*
 * Holds one photo record for a college: ids, two URL strings, a hit count, tags, a date, text
 * fields, a sort value and a nested PhotoBean with its own picture URLs. Every member is a plain
 * field behind a getter and setter; nothing is derived, formatted or checked, and the outer URLs
 * are stored separately from those in PhotoBean.
 */
package com.talsavel.youzy.jg01.Entity.School;

/**
 * 学校图片url实体
 */
public class CollegePhotoDto {

    /**
     * CollegeId, CampusId and PhotoId are bare ints defaulting to 0, and nothing here ties PhotoId
     * to the PictureId inside Photo.
     */
    private int CollegeId;
    private int CampusId;
    private int PhotoId;
    private String PhotoUrl;
    /**
     * ThumbUrl appears both here and in PhotoBean; the two are separate fields and may differ.
     */
    private String ThumbUrl;
    /**
     * Hits has no increment method and changes only through setHits.
     */
    private int Hits;
    /**
     * Tags is a single String; the class does no splitting, so any separator inside it is left for
     * the caller.
     */
    private String Tags;
    /**
     * CreateDate is kept as raw text with no date parsing.
     */
    private String CreateDate;
    private String Introduction;
    private String RootTag;
    /**
     * Photo stays null until setPhoto is called, so callers must check it before reading its URLs.
     */
    private PhotoBean Photo;
    private String KeyWd;
    /**
     * Sort is only stored; this class never orders anything by it.
     */
    private int Sort;
    private int Id;

    public int getCollegeId() {
        return CollegeId;
    }

    public void setCollegeId(int CollegeId) {
        this.CollegeId = CollegeId;
    }

    public int getCampusId() {
        return CampusId;
    }

    public void setCampusId(int CampusId) {
        this.CampusId = CampusId;
    }

    public int getPhotoId() {
        return PhotoId;
    }

    public void setPhotoId(int PhotoId) {
        this.PhotoId = PhotoId;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String PhotoUrl) {
        this.PhotoUrl = PhotoUrl;
    }

    public String getThumbUrl() {
        return ThumbUrl;
    }

    public void setThumbUrl(String ThumbUrl) {
        this.ThumbUrl = ThumbUrl;
    }

    public int getHits() {
        return Hits;
    }

    public void setHits(int Hits) {
        this.Hits = Hits;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String Tags) {
        this.Tags = Tags;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
    }

    public String getRootTag() {
        return RootTag;
    }

    public void setRootTag(String RootTag) {
        this.RootTag = RootTag;
    }

    public PhotoBean getPhoto() {
        return Photo;
    }

    public void setPhoto(PhotoBean Photo) {
        this.Photo = Photo;
    }

    public String getKeyWd() {
        return KeyWd;
    }

    public void setKeyWd(String KeyWd) {
        this.KeyWd = KeyWd;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    /**
     * Static nested class holding one int id and six URL strings in three pairs, plain and
     * Show-prefixed, for picture, thumb and square; each is stored and returned without change.
     */
    public static class PhotoBean {
        private int PictureId;
        private String PictureUrl;
        private String ThumbUrl;
        private String SquareUrl;
        private String ShowPictureUrl;
        private String ShowThumbUrl;
        private String ShowSquareUrl;

        public int getPictureId() {
            return PictureId;
        }

        public void setPictureId(int PictureId) {
            this.PictureId = PictureId;
        }

        public String getPictureUrl() {
            return PictureUrl;
        }

        public void setPictureUrl(String PictureUrl) {
            this.PictureUrl = PictureUrl;
        }

        public String getThumbUrl() {
            return ThumbUrl;
        }

        public void setThumbUrl(String ThumbUrl) {
            this.ThumbUrl = ThumbUrl;
        }

        public String getSquareUrl() {
            return SquareUrl;
        }

        public void setSquareUrl(String SquareUrl) {
            this.SquareUrl = SquareUrl;
        }

        public String getShowPictureUrl() {
            return ShowPictureUrl;
        }

        public void setShowPictureUrl(String ShowPictureUrl) {
            this.ShowPictureUrl = ShowPictureUrl;
        }

        public String getShowThumbUrl() {
            return ShowThumbUrl;
        }

        public void setShowThumbUrl(String ShowThumbUrl) {
            this.ShowThumbUrl = ShowThumbUrl;
        }

        public String getShowSquareUrl() {
            return ShowSquareUrl;
        }

        public void setShowSquareUrl(String ShowSquareUrl) {
            this.ShowSquareUrl = ShowSquareUrl;
        }
    }
}
