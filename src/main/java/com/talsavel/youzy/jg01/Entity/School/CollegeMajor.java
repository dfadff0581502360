/*
 * Holds one college major record and implements Android Parcelable so it can be flattened into a
 * Parcel and rebuilt. writeToParcel writes the sixteen fields in a fixed order, the protected
 * constructor reads them back in that same order, and CREATOR calls that constructor when an
 * instance is unparcelled. The public no-argument constructor builds an empty instance to be
 * filled through setters.
 */
package com.talsavel.youzy.jg01.Entity.School;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 学校专业实体
 */
public class CollegeMajor implements Parcelable {

    private String CollegeName;
    private int CollegeId;
    private String DepartName;
    private String MajorName;
    private String MajorCode;
    /**
     * IsBen and the five subject flags default to false and are independent of one another.
     */
    private boolean IsBen;
    private boolean IsFirstSubject;
    private boolean IsSecondSubject;
    private boolean IsDevelopSubject;
    private boolean IsProvincialSubject;
    private boolean IsSpecialtySubject;
    private String OpenTime;
    private String Description;
    private String PicUrl;
    private String CreationTime;
    private int Id;

    public String getCollegeName() {
        return CollegeName;
    }

    public void setCollegeName(String CollegeName) {
        this.CollegeName = CollegeName;
    }

    public int getCollegeId() {
        return CollegeId;
    }

    public void setCollegeId(int CollegeId) {
        this.CollegeId = CollegeId;
    }

    public String getDepartName() {
        return DepartName;
    }

    public void setDepartName(String DepartName) {
        this.DepartName = DepartName;
    }

    public String getMajorName() {
        return MajorName;
    }

    public void setMajorName(String MajorName) {
        this.MajorName = MajorName;
    }

    public String getMajorCode() {
        return MajorCode;
    }

    public void setMajorCode(String MajorCode) {
        this.MajorCode = MajorCode;
    }

    public boolean isIsBen() {
        return IsBen;
    }

    public void setIsBen(boolean IsBen) {
        this.IsBen = IsBen;
    }

    public boolean isIsFirstSubject() {
        return IsFirstSubject;
    }

    public void setIsFirstSubject(boolean IsFirstSubject) {
        this.IsFirstSubject = IsFirstSubject;
    }

    public boolean isIsSecondSubject() {
        return IsSecondSubject;
    }

    public void setIsSecondSubject(boolean IsSecondSubject) {
        this.IsSecondSubject = IsSecondSubject;
    }

    public boolean isIsDevelopSubject() {
        return IsDevelopSubject;
    }

    public void setIsDevelopSubject(boolean IsDevelopSubject) {
        this.IsDevelopSubject = IsDevelopSubject;
    }

    public boolean isIsProvincialSubject() {
        return IsProvincialSubject;
    }

    public void setIsProvincialSubject(boolean IsProvincialSubject) {
        this.IsProvincialSubject = IsProvincialSubject;
    }

    public boolean isIsSpecialtySubject() {
        return IsSpecialtySubject;
    }

    public void setIsSpecialtySubject(boolean IsSpecialtySubject) {
        this.IsSpecialtySubject = IsSpecialtySubject;
    }

    public String getOpenTime() {
        return OpenTime;
    }

    public void setOpenTime(String OpenTime) {
        this.OpenTime = OpenTime;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object that Parcelable
     * needs flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is the wire format: a Parcel carries no field names, so each write must be matched by
     * a read of the same type at the same position in CollegeMajor(Parcel). Moving or adding a
     * field here without the same change there shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it, so unset string fields come back as
        // null after a round trip.
        dest.writeString(this.CollegeName);
        dest.writeInt(this.CollegeId);
        dest.writeString(this.DepartName);
        dest.writeString(this.MajorName);
        dest.writeString(this.MajorCode);
        // Each flag goes out as one byte, 1 for true and 0 for false, so IsBen true writes 1.
        dest.writeByte(this.IsBen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsFirstSubject ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsSecondSubject ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsDevelopSubject ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsProvincialSubject ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsSpecialtySubject ? (byte) 1 : (byte) 0);
        dest.writeString(this.OpenTime);
        dest.writeString(this.Description);
        dest.writeString(this.PicUrl);
        dest.writeString(this.CreationTime);
        dest.writeInt(this.Id);
    }

    public CollegeMajor() {
    }

    /**
     * Being protected, it is not callable from other packages except by subclasses; other code
     * gets instances through CREATOR.
     */
    protected CollegeMajor(Parcel in) {
        this.CollegeName = in.readString();
        this.CollegeId = in.readInt();
        this.DepartName = in.readString();
        this.MajorName = in.readString();
        this.MajorCode = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true becomes true again and 0
        // becomes false.
        this.IsBen = in.readByte() != 0;
        this.IsFirstSubject = in.readByte() != 0;
        this.IsSecondSubject = in.readByte() != 0;
        this.IsDevelopSubject = in.readByte() != 0;
        this.IsProvincialSubject = in.readByte() != 0;
        this.IsSpecialtySubject = in.readByte() != 0;
        this.OpenTime = in.readString();
        this.Description = in.readString();
        this.PicUrl = in.readString();
        this.CreationTime = in.readString();
        this.Id = in.readInt();
    }

    /**
     * The Parcelable contract looks up this public static field named CREATOR to rebuild
     * instances, so renaming or removing it breaks unparcelling.
     */
    public static final Parcelable.Creator<CollegeMajor> CREATOR = new Parcelable.Creator<CollegeMajor>() {
        @Override
        public CollegeMajor createFromParcel(Parcel source) {
            return new CollegeMajor(source);
        }

        // Returns an array of the given size filled with nulls, used when a typed array of
        // CollegeMajor is read from a Parcel.
        @Override
        public CollegeMajor[] newArray(int size) {
            return new CollegeMajor[size];
        }
    };
}
