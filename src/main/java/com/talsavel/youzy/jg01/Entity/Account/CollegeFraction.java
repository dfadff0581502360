/*
 * Holds seven integer figures for one year of a college's results, with a getter and setter per
 * field and no checks or derived values.
 */
package com.talsavel.youzy.jg01.Entity.Account;

/**
 * Every field is a primitive int, so a figure that was never set reads as 0 and cannot be told
 * apart from a real zero. Nothing here checks that MinScore is at most MaxScore.
 */
public class CollegeFraction {

    private int Year;
    private int ProvincialControlLine;
    private int EnterNum;
    private int MaxScore;
    private int MinScore;
    private int PoorLine;
    private int RankingInterval;

    public int getYear() {
        return Year;
    }

    public void setYear(int Year) {
        this.Year = Year;
    }

    public int getProvincialControlLine() {
        return ProvincialControlLine;
    }

    public void setProvincialControlLine(int ProvincialControlLine) {
        this.ProvincialControlLine = ProvincialControlLine;
    }

    public int getEnterNum() {
        return EnterNum;
    }

    public void setEnterNum(int EnterNum) {
        this.EnterNum = EnterNum;
    }

    public int getMaxScore() {
        return MaxScore;
    }

    public void setMaxScore(int MaxScore) {
        this.MaxScore = MaxScore;
    }

    public int getMinScore() {
        return MinScore;
    }

    public void setMinScore(int MinScore) {
        this.MinScore = MinScore;
    }

    public int getPoorLine() {
        return PoorLine;
    }

    public void setPoorLine(int PoorLine) {
        this.PoorLine = PoorLine;
    }

    public int getRankingInterval() {
        return RankingInterval;
    }

    public void setRankingInterval(int RankingInterval) {
        this.RankingInterval = RankingInterval;
    }
}
