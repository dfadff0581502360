/*
 * Read-only holder for an intended major's id, name and level name; nothing in this class assigns
 * them.
 */
package com.talsavel.youzy.jg01.Entity.User;

/**
 * 意向专业
 */
public class MajorModel {
    private int Id;
    private String Name;
    private String LevelName;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getLevelName() {
        return LevelName;
    }
}
