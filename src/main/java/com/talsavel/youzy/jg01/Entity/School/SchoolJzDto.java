/*
 * List item with an int id, a title, a last-edit date kept as a raw String, and a hit count, all
 * read-only.
 */
package com.talsavel.youzy.jg01.Entity.School;

/**
 * 招生简章列表项
 */
public class SchoolJzDto {
    private int Id;
    private String Title;
    private String LastEditDate;
    private int Hits;

    public int getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getLastEditDate() {
        return LastEditDate;
    }

    public int getHits() {
        return Hits;
    }
}
