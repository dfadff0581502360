/*
 * A single county with a String id and name, read through getters.
 */
package com.talsavel.youzy.jg01.Entity.ProvinceXg;

/**
 * 区县
 */
public class CountieList {
    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
