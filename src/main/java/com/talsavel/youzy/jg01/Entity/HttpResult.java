/*
 * Generic reply wrapper holding a status code, a message and a payload of type T, where the caller
 * picks T, for example HttpResult<UpDateDto>.
 */
package com.talsavel.youzy.jg01.Entity;

/**
 * 服务器返回的统一结构
 */
public class HttpResult<T> {
    private int Code;
    private String Message;
    private T Results;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public T getResults() {
        return Results;
    }
}
