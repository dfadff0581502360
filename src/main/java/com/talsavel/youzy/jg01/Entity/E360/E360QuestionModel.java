/*
 * Read-only questionnaire taken from a reply. It holds a name, a QuestionLength count and a list
 * of Question items, each with an id, a title and its QuestionAnswer options. QuestionLength is
 * stored apart from the list, so nothing here ensures it equals the size of Questions.
 */
package com.talsavel.youzy.jg01.Entity.E360;

import java.util.List;

/**
 * 测评题目
 */
public class E360QuestionModel {
    private String Name;
    private int QuestionLength;
    private List<Question> Questions;

    public String getName() {
        return Name;
    }

    public int getQuestionLength() {
        return QuestionLength;
    }

    public List<Question> getQuestions() {
        return Questions;
    }

    /**
     * This class is static, so an instance can be created without an enclosing E360QuestionModel.
     */
    public static class Question {
        private int Id;
        private String Title;
        private List<QuestionAnswer> QuestionAnswers;

        public int getId() {
            return Id;
        }

        public String getTitle() {
            return Title;
        }

        public List<QuestionAnswer> getQuestionAnswers() {
            return QuestionAnswers;
        }
    }
}
