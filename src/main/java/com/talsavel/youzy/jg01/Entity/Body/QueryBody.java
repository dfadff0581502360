/*
 * Request body carrying one String QuestionnaireId.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class QueryBody {
    private String QuestionnaireId;

    public QueryBody(String questionnaireId) {
        this.QuestionnaireId = questionnaireId;
    }
}
