/*
 * Intended college with an id, a name and an IsSelected flag. Equality and hashing use only
 * CollegeId, and toString emits the Gson JSON of all three fields.
 */
package com.talsavel.youzy.jg01.Entity.User;

import com.google.gson.Gson;

/**
 * 意向院校, toString 即上传的 JSON 对象
 */
public class BkyxYxyxDto {
    private int CollegeId;
    private String CnName;
    private boolean IsSelected;

    public BkyxYxyxDto(int collegeId, String cnName, boolean isSelected) {
        this.CollegeId = collegeId;
        this.CnName = cnName;
        this.IsSelected = isSelected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BkyxYxyxDto)) return false;
        // CnName and IsSelected are ignored here, so two entries for college 12 with different
        // flags are equal, and a HashSet keeps only the first one added.
        return CollegeId == ((BkyxYxyxDto) o).CollegeId;
    }

    @Override
    public int hashCode() {
        // This returns the id itself, which matches equals: equal objects always share a hash.
        return CollegeId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
