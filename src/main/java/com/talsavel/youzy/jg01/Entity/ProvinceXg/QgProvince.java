/*
 * A province with an int id and a name. Unlike the other location types here, it has a
 * constructor, so it can be built directly in code.
 */
package com.talsavel.youzy.jg01.Entity.ProvinceXg;

/**
 * 全国省份
 */
public class QgProvince {
    private int Id;
    private String Name;

    public QgProvince(int id, String name) {
        this.Id = id;
        this.Name = name;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
