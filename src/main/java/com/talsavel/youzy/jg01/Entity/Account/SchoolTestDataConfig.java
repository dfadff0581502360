/*
 * Holds the min and max bounds for three chart axes (School, Xc, Ranking), each with a getter and
 * a setter. Nothing here checks that a Min value stays below its Max.
 */
package com.talsavel.youzy.jg01.Entity.Account;

/**
 * 图表坐标轴范围
 */
public class SchoolTestDataConfig {
    /**
     * These ints default to 0, so a pair that is never set gives a 0..0 range.
     */
    private int SchoolMax;
    private int SchoolMin;
    private int XcMax;
    private int XcMin;
    private int RankingMax;
    private int RankingMin;

    public int getSchoolMax() {
        return SchoolMax;
    }

    public int getSchoolMin() {
        return SchoolMin;
    }

    public int getXcMax() {
        return XcMax;
    }

    public int getXcMin() {
        return XcMin;
    }

    public int getRankingMax() {
        return RankingMax;
    }

    public int getRankingMin() {
        return RankingMin;
    }

    /**
     * The setters store the value as given, with no clamping or ordering against the matching
     * bound.
     */
    public void setSchoolMax(int schoolMax) {
        this.SchoolMax = schoolMax;
    }

    public void setSchoolMin(int schoolMin) {
        this.SchoolMin = schoolMin;
    }

    public void setXcMax(int xcMax) {
        this.XcMax = xcMax;
    }

    public void setXcMin(int xcMin) {
        this.XcMin = xcMin;
    }

    public void setRankingMax(int rankingMax) {
        this.RankingMax = rankingMax;
    }

    public void setRankingMin(int rankingMin) {
        this.RankingMin = rankingMin;
    }
}
