/*
 * Describes one expert entry: a store id, name, picture, star count, experience and introduction
 * text, six specialty slots, contact details, a sort key, a deleted flag, audit fields and an id.
 * It implements Parcelable. writeToParcel writes all twenty-five fields in declaration order, and
 * the Parcel constructor, reached through CREATOR, reads them back in the same order. The five
 * fields typed as Object go through writeValue and readValue, which tag each value with its type.
 * A null is written as a null marker, and a value of a type Parcel cannot marshal makes writeValue
 * throw.
 */
package com.talsavel.youzy.jg01.Entity.Expert;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpertListDto implements Parcelable {

    private int StoreId;
    private String Name;
    private String PicUrl;
    /**
     * PicId travels next to PicUrl in the parcel, written as an int right after the PicUrl string.
     */
    private int PicId;
    private int Stars;
    private String Expierences;
    private String Introduction;
    /**
     * The six specialties are separate nullable string fields rather than a list; each is written
     * and read on its own, so an unset slot travels as null.
     */
    private String Specialty1;
    private String Specialty2;
    private String Specialty3;
    private String Specialty4;
    private String Specialty5;
    private String Specialty6;
    private String Mobile;
    private String Email;
    private String WebUrl;
    private int Sort;
    /**
     * IsDeleted has no boolean write in this class; it is sent as one byte, 1 for true and 0 for
     * false.
     */
    private boolean IsDeleted;
    /**
     * The type of these audit fields is not fixed at compile time, which is why they are parcelled
     * with writeValue and readValue instead of typed calls.
     */
    private Object DeleterUserId;
    private Object DeletionTime;
    private Object LastModificationTime;
    private Object LastModifierUserId;
    /**
     * CreationTime is kept as raw text, unlike the other audit time and user fields, which are
     * typed as Object.
     */
    private String CreationTime;
    private Object CreatorUserId;
    private int Id;

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int StoreId) {
        this.StoreId = StoreId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public int getPicId() {
        return PicId;
    }

    public void setPicId(int PicId) {
        this.PicId = PicId;
    }

    public int getStars() {
        return Stars;
    }

    public void setStars(int Stars) {
        this.Stars = Stars;
    }

    public String getExpierences() {
        return Expierences;
    }

    public void setExpierences(String Expierences) {
        this.Expierences = Expierences;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
    }

    public String getSpecialty1() {
        return Specialty1;
    }

    public void setSpecialty1(String Specialty1) {
        this.Specialty1 = Specialty1;
    }

    public String getSpecialty2() {
        return Specialty2;
    }

    public void setSpecialty2(String Specialty2) {
        this.Specialty2 = Specialty2;
    }

    public String getSpecialty3() {
        return Specialty3;
    }

    public void setSpecialty3(String Specialty3) {
        this.Specialty3 = Specialty3;
    }

    public String getSpecialty4() {
        return Specialty4;
    }

    public void setSpecialty4(String Specialty4) {
        this.Specialty4 = Specialty4;
    }

    public String getSpecialty5() {
        return Specialty5;
    }

    public void setSpecialty5(String Specialty5) {
        this.Specialty5 = Specialty5;
    }

    public String getSpecialty6() {
        return Specialty6;
    }

    public void setSpecialty6(String Specialty6) {
        this.Specialty6 = Specialty6;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String WebUrl) {
        this.WebUrl = WebUrl;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public Object getDeleterUserId() {
        return DeleterUserId;
    }

    public void setDeleterUserId(Object DeleterUserId) {
        this.DeleterUserId = DeleterUserId;
    }

    public Object getDeletionTime() {
        return DeletionTime;
    }

    public void setDeletionTime(Object DeletionTime) {
        this.DeletionTime = DeletionTime;
    }

    public Object getLastModificationTime() {
        return LastModificationTime;
    }

    public void setLastModificationTime(Object LastModificationTime) {
        this.LastModificationTime = LastModificationTime;
    }

    public Object getLastModifierUserId() {
        return LastModifierUserId;
    }

    public void setLastModifierUserId(Object LastModifierUserId) {
        this.LastModifierUserId = LastModifierUserId;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
    }

    public Object getCreatorUserId() {
        return CreatorUserId;
    }

    public void setCreatorUserId(Object CreatorUserId) {
        this.CreatorUserId = CreatorUserId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order below is the parcel layout and must stay in step with the Parcel
     * constructor. For example, IsDeleted is the eighteenth entry, written as a byte between the
     * int Sort and the DeleterUserId value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.StoreId);
        dest.writeString(this.Name);
        dest.writeString(this.PicUrl);
        dest.writeInt(this.PicId);
        dest.writeInt(this.Stars);
        dest.writeString(this.Expierences);
        dest.writeString(this.Introduction);
        dest.writeString(this.Specialty1);
        dest.writeString(this.Specialty2);
        dest.writeString(this.Specialty3);
        dest.writeString(this.Specialty4);
        dest.writeString(this.Specialty5);
        dest.writeString(this.Specialty6);
        dest.writeString(this.Mobile);
        dest.writeString(this.Email);
        dest.writeString(this.WebUrl);
        dest.writeInt(this.Sort);
        // true becomes byte 1 and false becomes byte 0.
        dest.writeByte(this.IsDeleted ? (byte) 1 : (byte) 0);
        // writeValue puts a type tag before the payload, so a null DeleterUserId is written as a
        // null marker and read back as null.
        dest.writeValue(this.DeleterUserId);
        dest.writeValue(this.DeletionTime);
        dest.writeValue(this.LastModificationTime);
        dest.writeValue(this.LastModifierUserId);
        dest.writeString(this.CreationTime);
        dest.writeValue(this.CreatorUserId);
        dest.writeInt(this.Id);
    }

    /**
     * Leaves the ints at 0, IsDeleted at false and every reference field at null, so an instance
     * can be built through the setters.
     */
    public ExpertListDto() {
    }

    /**
     * Reads each field in the sequence writeToParcel wrote it. Reading one entry out of place
     * shifts every later value; for example, the Object reads would then consume data meant for
     * CreationTime.
     */
    protected ExpertListDto(Parcel in) {
        this.StoreId = in.readInt();
        this.Name = in.readString();
        this.PicUrl = in.readString();
        this.PicId = in.readInt();
        this.Stars = in.readInt();
        this.Expierences = in.readString();
        this.Introduction = in.readString();
        this.Specialty1 = in.readString();
        this.Specialty2 = in.readString();
        this.Specialty3 = in.readString();
        this.Specialty4 = in.readString();
        this.Specialty5 = in.readString();
        this.Specialty6 = in.readString();
        this.Mobile = in.readString();
        this.Email = in.readString();
        this.WebUrl = in.readString();
        this.Sort = in.readInt();
        // Restores the boolean from the byte written earlier: 0 gives false, and 1 or any other
        // nonzero byte gives true.
        this.IsDeleted = in.readByte() != 0;
        // readValue uses the type tag written by writeValue to decide what to read. These four
        // reads and the later CreatorUserId read must line up with the matching writeValue calls.
        this.DeleterUserId = in.readValue(Object.class.getClassLoader());
        this.DeletionTime = in.readValue(Object.class.getClassLoader());
        this.LastModificationTime = in.readValue(Object.class.getClassLoader());
        this.LastModifierUserId = in.readValue(Object.class.getClassLoader());
        this.CreationTime = in.readString();
        this.CreatorUserId = in.readValue(Object.class.getClassLoader());
        this.Id = in.readInt();
    }

    /**
     * CREATOR is the static factory Android looks up to rebuild an ExpertListDto from a Parcel;
     * newArray returns an array of the given size with every slot null.
     */
    public static final Parcelable.Creator<ExpertListDto> CREATOR = new Parcelable.Creator<ExpertListDto>() {
        @Override
        public ExpertListDto createFromParcel(Parcel source) {
            return new ExpertListDto(source);
        }

        @Override
        public ExpertListDto[] newArray(int size) {
            return new ExpertListDto[size];
        }
    };
}
