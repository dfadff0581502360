/*
 * Reply wrapper holding only a status code and a message, with no payload field.
 */
package com.talsavel.youzy.jg01.Entity;

/**
 * 只有状态码和信息的返回结构
 */
public class HttpResultMessage {
    private int Code;
    private String Message;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
