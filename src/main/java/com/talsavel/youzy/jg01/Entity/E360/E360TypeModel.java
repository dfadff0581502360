package com.talsavel.youzy.jg01.Entity.E360;

/**
 * 测评类型
 */
public class E360TypeModel {
    private int Id;
    private String Name;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
