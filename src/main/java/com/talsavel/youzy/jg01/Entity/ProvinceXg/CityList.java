/*
 * One city taken from a reply, with a String id and name plus its list of counties. The list field
 * has the same name as its element type, CountieList.
 */
package com.talsavel.youzy.jg01.Entity.ProvinceXg;

import java.util.List;

/**
 * 城市
 */
public class CityList {
    private String Id;
    private String Name;
    private List<CountieList> CountieList;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public List<CountieList> getCountieList() {
        return CountieList;
    }
}
