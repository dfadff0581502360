/*
 * Plain mutable holder for five values: a url, a title, two summary strings and one boolean flag,
 * all set through the single constructor and changeable afterwards through setters.
 */
package com.talsavel.youzy.jg01.Entity.AcademicEvaluation;

public class AcademicEvaluationDto {
    private String url;
    private String title;
    private String testSum;
    private String commentSum;
    private boolean type;

    /**
     * There is no no-argument constructor, so every caller must supply all five values at once;
     * string arguments are stored as given, including null.
     */
    public AcademicEvaluationDto(String url, String title, String testSum, String commentSum, boolean type) {
        this.url = url;
        this.title = title;
        this.testSum = testSum;
        this.commentSum = commentSum;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTestSum() {
        return testSum;
    }

    public void setTestSum(String testSum) {
        this.testSum = testSum;
    }

    public String getCommentSum() {
        return commentSum;
    }

    public void setCommentSum(String commentSum) {
        this.commentSum = commentSum;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
