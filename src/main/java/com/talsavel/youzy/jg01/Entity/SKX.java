/*
 * Holds one row made of an lqpc string and five score strings, score_0 through score_4, set
 * through the constructor or the setters.
 */
package com.talsavel.youzy.jg01.Entity;

public class SKX {
    /**
     * The scores are kept as Strings, so no numeric range or format is checked, and null is
     * accepted.
     */
    private String lqpc;
    private String score_0;
    private String score_1;
    private String score_2;
    private String score_3;
    private String score_4;

    /**
     * This is the only constructor, so Java adds no no-argument one, and callers must pass all six
     * values in the order lqpc, score_0, score_1, score_2, score_3, score_4.
     */
    public SKX(String lqpc, String score_0, String score_1, String score_2, String score_3, String score_4) {
        this.lqpc = lqpc;
        this.score_0 = score_0;
        this.score_1 = score_1;
        this.score_2 = score_2;
        this.score_3 = score_3;
        this.score_4 = score_4;
    }

    /**
     * The getter and setter for score_4 come before those of the other fields, but behave the same
     * way.
     */
    public String getScore_4() {
        return score_4;
    }

    public void setScore_4(String score_4) {
        this.score_4 = score_4;
    }

    public String getLqpc() {
        return lqpc;
    }

    public void setLqpc(String lqpc) {
        this.lqpc = lqpc;
    }

    public String getScore_0() {
        return score_0;
    }

    public void setScore_0(String score_0) {
        this.score_0 = score_0;
    }

    public String getScore_1() {
        return score_1;
    }

    public void setScore_1(String score_1) {
        this.score_1 = score_1;
    }

    public String getScore_2() {
        return score_2;
    }

    public void setScore_2(String score_2) {
        this.score_2 = score_2;
    }

    public String getScore_3() {
        return score_3;
    }

    public void setScore_3(String score_3) {
        this.score_3 = score_3;
    }

    @Override
    public String toString() {
        return "SKX{" +
                "lqpc='" + lqpc + '\'' +
                ", score_0='" + score_0 + '\'' +
                ", score_1='" + score_1 + '\'' +
                ", score_2='" + score_2 + '\'' +
                ", score_3='" + score_3 + '\'' +
                '}';
    }
}
