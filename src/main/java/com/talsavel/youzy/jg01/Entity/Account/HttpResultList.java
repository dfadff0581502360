/*
 * Parsed paged reply for recommended schools. It holds a status code, a message, one list of
 * RecommendSchoolDto items and a separate TotalCount, all read-only through getters.
 */
package com.talsavel.youzy.jg01.Entity.Account;

import java.util.List;

/**
 * 推荐院校列表的返回结构
 */
public class HttpResultList {
    private int Code;
    private String Message;
    private List<RecommendSchoolDto> Results;
    private int TotalCount;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<RecommendSchoolDto> getResults() {
        return Results;
    }

    public int getTotalCount() {
        return TotalCount;
    }
}
