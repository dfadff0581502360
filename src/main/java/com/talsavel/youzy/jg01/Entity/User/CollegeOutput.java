/*
 * Describes one college with an id, a name, a hit count, three rank numbers, a list of level
 * strings and a nested logo holder. The outer object reaches its LogoBean through the Logo field.
 * Both classes only store and return values, with no checks or required call order. Unset ints
 * read as zero and unset references as null.
 */
package com.talsavel.youzy.jg01.Entity.User;

import java.util.List;

public class CollegeOutput {

    private int Id;
    private String CnName;
    /**
     * Stays null until setLogo runs, so callers must check it before reading any picture URL.
     */
    private LogoBean Logo;
    private int Hits;
    /**
     * The three ranks are independent ints, and none is derived from the others or from Hits.
     */
    private int RankOfCn;
    private int RankOfCnClassify;
    private int RankOfWorld;
    /**
     * Held by reference, so the getter returns the very list that was passed to the setter.
     */
    private List<String> Levevs;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getCnName() {
        return CnName;
    }

    public void setCnName(String CnName) {
        this.CnName = CnName;
    }

    public LogoBean getLogo() {
        return Logo;
    }

    public void setLogo(LogoBean Logo) {
        this.Logo = Logo;
    }

    public int getHits() {
        return Hits;
    }

    public void setHits(int Hits) {
        this.Hits = Hits;
    }

    public int getRankOfCn() {
        return RankOfCn;
    }

    public void setRankOfCn(int RankOfCn) {
        this.RankOfCn = RankOfCn;
    }

    public int getRankOfCnClassify() {
        return RankOfCnClassify;
    }

    public void setRankOfCnClassify(int RankOfCnClassify) {
        this.RankOfCnClassify = RankOfCnClassify;
    }

    public int getRankOfWorld() {
        return RankOfWorld;
    }

    public void setRankOfWorld(int RankOfWorld) {
        this.RankOfWorld = RankOfWorld;
    }

    public List<String> getLevevs() {
        return Levevs;
    }

    public void setLevevs(List<String> Levevs) {
        this.Levevs = Levevs;
    }

    /**
     * Being static, it can be created on its own with new CollegeOutput.LogoBean() and needs no
     * enclosing CollegeOutput instance.
     */
    public static class LogoBean {

        private int PictureId;
        /**
         * The six URL strings are kept side by side with no link between them, so setting one
         * leaves the others as they were.
         */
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
