/*
 * Holds the full record of one information entry: store and type ids, title, summary, keywords,
 * body text, hit count, author, picture reference and sort value, plus deletion and audit fields.
 * Each accessor reads or writes one field directly with no checks. Timestamps are kept as raw
 * strings and never parsed here. InformationListDto carries a subset of these fields, without
 * Content, the deletion flag and most audit fields.
 */
package com.talsavel.youzy.jg01.Entity.Information;

public class InformationDto {
    /**
     * The int fields Id, StoreId, Hits, TypeId, PicId and Sort default to 0 when never set, so an
     * unset id cannot be told apart from a real 0.
     */
    private int Id;
    private int StoreId;
    private String Title;
    private String Summary;
    private String Keywords;
    private String Content;
    private int Hits;
    private int TypeId;
    private String Author;
    private String PicUrl;
    private int PicId;
    private int Sort;
    private boolean IsDeleted;
    private String DeleterUserId;
    /**
     * Times are plain strings, so any format checking or comparison falls to callers. Comparing
     * them as strings matches time order only if every value uses one fixed-width format.
     */
    private String DeletionTime;
    private String LastModificationTime;
    private String LastModifierUserId;
    private String CreationTime;
    private String CreatorUserId;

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

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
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

    /**
     * Named isIsDeleted because the field is IsDeleted. JavaBeans rules still pair it with
     * setIsDeleted as a boolean property called isDeleted, which defaults to false.
     */
    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        IsDeleted = isDeleted;
    }

    public String getDeleterUserId() {
        return DeleterUserId;
    }

    public void setDeleterUserId(String deleterUserId) {
        DeleterUserId = deleterUserId;
    }

    public String getDeletionTime() {
        return DeletionTime;
    }

    public void setDeletionTime(String deletionTime) {
        DeletionTime = deletionTime;
    }

    public String getLastModificationTime() {
        return LastModificationTime;
    }

    public void setLastModificationTime(String lastModificationTime) {
        LastModificationTime = lastModificationTime;
    }

    public String getLastModifierUserId() {
        return LastModifierUserId;
    }

    public void setLastModifierUserId(String lastModifierUserId) {
        LastModifierUserId = lastModifierUserId;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getCreatorUserId() {
        return CreatorUserId;
    }

    public void setCreatorUserId(String creatorUserId) {
        CreatorUserId = creatorUserId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }
}
