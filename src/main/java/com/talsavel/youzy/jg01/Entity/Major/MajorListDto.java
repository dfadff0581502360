/*
 * Holds one entry of a major hierarchy: id, name and code, its Level and ParentId, two child
 * counts, a Type code and an IsCollected value stored as an int. Apart from the all-fields
 * constructor, each accessor reads or writes one field directly.
 */
package com.talsavel.youzy.jg01.Entity.Major;

public class MajorListDto {
    private int Id;
    private String Name;
    private String Code;
    private int Level;
    private int ParentId;
    private int ChildrenCount;
    private int AllChildrenCount;
    private int Type;
    /**
     * IsCollected is an int, not a boolean, so values other than 0 and 1 are accepted unchecked.
     */
    private int IsCollected;

    /**
     * This constructor takes all nine values, so Java adds no no-arg constructor, and any tool
     * that creates objects through a no-arg constructor cannot build this class. Arguments run in
     * field order, so new MajorListDto(5, name, code, 2, 1, 0, 0, 1, 0) sets Id 5, Level 2 and
     * ParentId 1.
     */
    public MajorListDto(int id, String name, String code, int level, int parentId,
                        int childrenCount, int allChildrenCount, int type, int isCollected) {
        Id = id;
        Name = name;
        Code = code;
        Level = level;
        ParentId = parentId;
        ChildrenCount = childrenCount;
        AllChildrenCount = allChildrenCount;
        Type = type;
        IsCollected = isCollected;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public void setLevel(int level) {
        this.Level = level;
    }

    public void setParentId(int parentId) {
        this.ParentId = parentId;
    }

    public void setChildrenCount(int childrenCount) {
        this.ChildrenCount = childrenCount;
    }

    public void setAllChildrenCount(int allChildrenCount) {
        this.AllChildrenCount = allChildrenCount;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public void setIsCollected(int isCollected) {
        this.IsCollected = isCollected;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getCode() {
        return Code;
    }

    public int getLevel() {
        return Level;
    }

    public int getParentId() {
        return ParentId;
    }

    public int getChildrenCount() {
        return ChildrenCount;
    }

    public int getAllChildrenCount() {
        return AllChildrenCount;
    }

    public int getType() {
        return Type;
    }

    public int getIsCollected() {
        return IsCollected;
    }
}
