/*
 * Holds the summary form of one information entry: the same ids, text, counts and picture fields
 * as InformationDto, minus the body, the deletion flag and most audit data. toString renders every
 * field as one line of text.
 */
package com.talsavel.youzy.jg01.Entity.Information;

public class InformationListDto {
    private int Id;
    private int StoreId;
    private String Title;
    private String Summary;
    private String Keywords;
    private int Hits;
    private int TypeId;
    private String Author;
    private String PicUrl;
    private int PicId;
    private int Sort;
    /**
     * CreationTime is the only audit field kept here, as a raw string.
     */
    private String CreationTime;


    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    public int getHits() {
        return Hits;
    }

    public void setHits(int hits) {
        Hits = hits;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public int getPicId() {
        return PicId;
    }

    public void setPicId(int picId) {
        PicId = picId;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    /**
     * Builds Name=value pairs in field order, wrapping String fields in single quotes and leaving
     * numbers bare. A null string prints as 'null', so with Title null and Hits 3 the output
     * contains Title='null' and Hits=3. Values are not escaped, so a quote inside a value is
     * copied as is.
     */
    @Override
    public String toString() {
        return "InformationListDto{" +
                "Id=" + Id +
                ", StoreId=" + StoreId +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Keywords='" + Keywords + '\'' +
                ", Hits=" + Hits +
                ", TypeId=" + TypeId +
                ", Author='" + Author + '\'' +
                ", PicUrl='" + PicUrl + '\'' +
                ", PicId=" + PicId +
                ", Sort=" + Sort +
                ", CreationTime='" + CreationTime + '\'' +
                '}';
    }
}
