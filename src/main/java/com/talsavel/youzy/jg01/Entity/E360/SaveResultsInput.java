/*
 * Request body for saving assessment results. It starts empty and is filled through setters, with
 * Answer and Answer2 as separate Strings; unset ints stay 0 and unset Strings stay null.
 */
package com.talsavel.youzy.jg01.Entity.E360;

/**
 * 保存测评答案
 */
public class SaveResultsInput {
    private int StoreId;
    private int Type;
    private String Answer;
    private String Answer2;
    private int UserId;

    public SaveResultsInput() {
    }

    public void setStoreId(int storeId) {
        this.StoreId = storeId;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public void setAnswer(String answer) {
        this.Answer = answer;
    }

    public void setAnswer2(String answer2) {
        this.Answer2 = answer2;
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }
}
