/*
 * Admission row for a major holding Score, AdmissionNo and Ranking, all ints, read only through
 * getters.
 */
package com.talsavel.youzy.jg01.Entity.School;

/**
 * 专业录取明细
 */
public class ProfessionDetailModel {
    private int Score;
    private int AdmissionNo;
    private int Ranking;

    public int getScore() {
        return Score;
    }

    public int getAdmissionNo() {
        return AdmissionNo;
    }

    public int getRanking() {
        return Ranking;
    }
}
