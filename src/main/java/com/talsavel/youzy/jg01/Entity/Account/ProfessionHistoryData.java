/*
 * One yearly record made of four ints, Year, EnterNum, MinScore and MinLowRank, each 0 until set,
 * with a getter and setter apiece.
 */
package com.talsavel.youzy.jg01.Entity.Account;

/**
 * No validation is done: negative or out-of-order values are stored as given.
 */
public class ProfessionHistoryData {

    private int Year;
    private int EnterNum;
    private int MinScore;
    private int MinLowRank;

    public int getYear() {
        return Year;
    }

    public void setYear(int Year) {
        this.Year = Year;
    }

    public int getEnterNum() {
        return EnterNum;
    }

    public void setEnterNum(int EnterNum) {
        this.EnterNum = EnterNum;
    }

    public int getMinScore() {
        return MinScore;
    }

    public void setMinScore(int MinScore) {
        this.MinScore = MinScore;
    }

    public int getMinLowRank() {
        return MinLowRank;
    }

    public void setMinLowRank(int MinLowRank) {
        this.MinLowRank = MinLowRank;
    }
}
