/*
 * Request body for saving questionnaire answers for a student. ConsumptionTime and AnswerList are
 * plain Strings, so the caller must turn the answers into text before passing them in.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 保存问卷答案
 */
public class SaveAnswerBody {
    private String StudentId;
    private String QuestionnaireId;
    private String ConsumptionTime;
    private String AnswerList;

    public SaveAnswerBody(String studentId, String questionnaireId, String consumptionTime, String answerList) {
        this.StudentId = studentId;
        this.QuestionnaireId = questionnaireId;
        this.ConsumptionTime = consumptionTime;
        this.AnswerList = answerList;
    }
}
