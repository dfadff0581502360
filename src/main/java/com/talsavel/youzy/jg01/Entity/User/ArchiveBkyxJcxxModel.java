/*
 * Carries one record made of an int id and eight text fields. The constructor fills them all at
 * once, and getters and setters then read or replace them one by one. No field is validated, and
 * toString renders the whole record as one line of text.
 */
package com.talsavel.youzy.jg01.Entity.User;

public class ArchiveBkyxJcxxModel {

    /**
     * Always set by the constructor like every other field, and as an int it can never be null.
     */
    private int Id;
    private String ZyFirst;
    private String AdvanceBatch;
    private String IntentionBatch;
    private String CollegeLevelRequirements;
    private String CollegeRequirements;
    private String AreaRequirements;
    private String GraduationDirection;
    private String BearTuition;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance must be
     * built with all nine values in this order. Eight parameters share the type String, so passing
     * two of them in swapped positions still compiles and silently stores each in the wrong field.
     */
    public ArchiveBkyxJcxxModel(int id, String zyFirst, String advanceBatch, String intentionBatch, String collegeLevelRequirements, String collegeRequirements, String areaRequirements, String graduationDirection, String bearTuition) {
        Id = id;
        ZyFirst = zyFirst;
        AdvanceBatch = advanceBatch;
        IntentionBatch = intentionBatch;
        CollegeLevelRequirements = collegeLevelRequirements;
        CollegeRequirements = collegeRequirements;
        AreaRequirements = areaRequirements;
        GraduationDirection = graduationDirection;
        BearTuition = bearTuition;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getZyFirst() {
        return ZyFirst;
    }

    public void setZyFirst(String ZyFirst) {
        this.ZyFirst = ZyFirst;
    }

    public String getAdvanceBatch() {
        return AdvanceBatch;
    }

    public void setAdvanceBatch(String AdvanceBatch) {
        this.AdvanceBatch = AdvanceBatch;
    }

    public String getIntentionBatch() {
        return IntentionBatch;
    }

    public void setIntentionBatch(String IntentionBatch) {
        this.IntentionBatch = IntentionBatch;
    }

    public String getCollegeLevelRequirements() {
        return CollegeLevelRequirements;
    }

    public void setCollegeLevelRequirements(String CollegeLevelRequirements) {
        this.CollegeLevelRequirements = CollegeLevelRequirements;
    }

    public String getCollegeRequirements() {
        return CollegeRequirements;
    }

    public void setCollegeRequirements(String CollegeRequirements) {
        this.CollegeRequirements = CollegeRequirements;
    }

    public String getAreaRequirements() {
        return AreaRequirements;
    }

    public void setAreaRequirements(String AreaRequirements) {
        this.AreaRequirements = AreaRequirements;
    }

    public String getGraduationDirection() {
        return GraduationDirection;
    }

    public void setGraduationDirection(String GraduationDirection) {
        this.GraduationDirection = GraduationDirection;
    }

    public String getBearTuition() {
        return BearTuition;
    }

    public void setBearTuition(String BearTuition) {
        this.BearTuition = BearTuition;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, quoting each string field but not Id, and a null field
        // prints as null between the quotes. For example, Id 3 and ZyFirst "a" start the result as
        // ArchiveBkyxJcxxModel{Id=3, ZyFirst='a', and the other fields follow in declaration order
        // before the closing brace.
        return "ArchiveBkyxJcxxModel{" +
                "Id=" + Id +
                ", ZyFirst='" + ZyFirst + '\'' +
                ", AdvanceBatch='" + AdvanceBatch + '\'' +
                ", IntentionBatch='" + IntentionBatch + '\'' +
                ", CollegeLevelRequirements='" + CollegeLevelRequirements + '\'' +
                ", CollegeRequirements='" + CollegeRequirements + '\'' +
                ", AreaRequirements='" + AreaRequirements + '\'' +
                ", GraduationDirection='" + GraduationDirection + '\'' +
                ", BearTuition='" + BearTuition + '\'' +
                '}';
    }
}
