/*
 * Holds one province as an int Id, a Name and a list of CityList entries, set and read through
 * plain accessors, with toString printing all three fields.
 */
package com.talsavel.youzy.jg01.Entity.ProvinceXg;

import java.util.List;

/**
 * 选择省市实体类
 */
public class AllProvince {
    private int Id;
    private String Name;
    private List<CityList> City;

    @Override
    public String toString() {
        return "AllProvince{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", City=" + City +
                '}';
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getCity, which returns null until this is called.
     */
    public void setCity(List<CityList> City) {
        this.City = City;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public List<CityList> getCity() {
        return City;
    }
}
