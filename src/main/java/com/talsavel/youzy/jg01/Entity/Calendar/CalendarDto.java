/*
 * Read-only calendar event taken from a reply: a date string, a title and content, exposed only
 * through getters.
 */
package com.talsavel.youzy.jg01.Entity.Calendar;

/**
 * 日历事件, Date 为 yyyy-MM-dd
 */
public class CalendarDto {
    private String Date;
    private String Title;
    private String Content;

    public String getDate() {
        return Date;
    }

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }
}
