/*
 * One answer as a question id and a score. toString serializes the object with a fresh Gson, so
 * question 3 with score 2 becomes {"QuestionId":3,"Score":2}.
 */
package com.talsavel.youzy.jg01.Entity.E360;

import com.google.gson.Gson;

/**
 * 一道题的作答, toString 即上传格式
 */
public class Answer {
    private int QuestionId;
    private int Score;

    public Answer(int questionId, int score) {
        this.QuestionId = questionId;
        this.Score = score;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
