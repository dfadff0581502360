/*
 * One option of a question: its Answer text and the int Score tied to it, read through getters.
 */
package com.talsavel.youzy.jg01.Entity.E360;

/**
 * 题目的一个选项
 */
public class QuestionAnswer {
    private String Answer;
    private int Score;

    public String getAnswer() {
        return Answer;
    }

    public int getScore() {
        return Score;
    }
}
