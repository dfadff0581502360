/*
 * Holds one tag as an id, an int TagType, a name, a string IntertionType and a picture URL, each
 * with a plain getter and setter.
 */
package com.talsavel.youzy.jg01.Entity.User;

public class TagModel {

    private int Id;
    private int TagType;
    private String TagName;
    /**
     * This is a String while TagType is an int, so the two type fields cannot be compared directly
     * without a conversion.
     */
    private String IntertionType;
    private String PicUrl;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getTagType() {
        return TagType;
    }

    public void setTagType(int TagType) {
        this.TagType = TagType;
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String TagName) {
        this.TagName = TagName;
    }

    public String getIntertionType() {
        return IntertionType;
    }

    public void setIntertionType(String IntertionType) {
        this.IntertionType = IntertionType;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }
}
