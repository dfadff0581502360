/*
 * Carries one questionnaire entry as a flat set of fields, each with its own getter and setter and
 * no logic between them. Text, counts, flags, user ids and timestamps are stored exactly as given,
 * with no parsing, checks or links between fields. Any rule that ties one field to another must
 * therefore be kept by the code that fills or reads this object.
 */
package com.talsavel.youzy.jg01.Entity.Questionnaire;

/**
 * 问卷列表数据
 */
public class QuestionnaireListDto {

    private String Name;
    private String Key;
    private String Subject;
    /**
     * Plain int with no check against anything else here; it defaults to 0 and keeps any value
     * set, negative included.
     */
    private int QuestionCount;
    /**
     * PictureId and PictureUrl are set separately, so nothing keeps them in step.
     */
    private int PictureId;
    private String PictureUrl;
    private String Period;
    /**
     * Defaults to false; nothing in this class ties it to TimeLimitMinutes, which keeps its own
     * value (default 0) whatever this flag holds.
     */
    private boolean IsTimeLimit;
    private int TimeLimitMinutes;
    private String Description;
    private boolean IsSF;
    private boolean IsDeleted;
    private String DeleterUserId;
    /**
     * Deletion, modification and creation times are kept as raw strings with no date parsing, so
     * their format is whatever the setter received, and they stay null until set.
     */
    private String DeletionTime;
    private String LastModificationTime;
    private String LastModifierUserId;
    private String CreationTime;
    private String CreatorUserId;
    private int Id;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String Subject) {
        this.Subject = Subject;
    }

    public int getQuestionCount() {
        return QuestionCount;
    }

    public void setQuestionCount(int QuestionCount) {
        this.QuestionCount = QuestionCount;
    }

    public int getPictureId() {
        return PictureId;
    }

    public void setPictureId(int PictureId) {
        this.PictureId = PictureId;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public void setPictureUrl(String PictureUrl) {
        this.PictureUrl = PictureUrl;
    }

    public String getPeriod() {
        return Period;
    }

    public void setPeriod(String Period) {
        this.Period = Period;
    }

    /**
     * Boolean getters are named is plus the full field name, giving isIsTimeLimit rather than
     * isTimeLimit; callers and any name-based mapping must use these exact names.
     */
    public boolean isIsTimeLimit() {
        return IsTimeLimit;
    }

    public void setIsTimeLimit(boolean IsTimeLimit) {
        this.IsTimeLimit = IsTimeLimit;
    }

    public int getTimeLimitMinutes() {
        return TimeLimitMinutes;
    }

    public void setTimeLimitMinutes(int TimeLimitMinutes) {
        this.TimeLimitMinutes = TimeLimitMinutes;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public boolean isIsSF() {
        return IsSF;
    }

    public void setIsSF(boolean IsSF) {
        this.IsSF = IsSF;
    }

    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public String getDeleterUserId() {
        return DeleterUserId;
    }

    public void setDeleterUserId(String DeleterUserId) {
        this.DeleterUserId = DeleterUserId;
    }

    public String getDeletionTime() {
        return DeletionTime;
    }

    public void setDeletionTime(String DeletionTime) {
        this.DeletionTime = DeletionTime;
    }

    public String getLastModificationTime() {
        return LastModificationTime;
    }

    public void setLastModificationTime(String LastModificationTime) {
        this.LastModificationTime = LastModificationTime;
    }

    public String getLastModifierUserId() {
        return LastModifierUserId;
    }

    public void setLastModifierUserId(String LastModifierUserId) {
        this.LastModifierUserId = LastModifierUserId;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
    }

    public String getCreatorUserId() {
        return CreatorUserId;
    }

    public void setCreatorUserId(String CreatorUserId) {
        this.CreatorUserId = CreatorUserId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }
}
