/*
 * Holds one photo record (an int id plus URL, tag, introduction and thumbnail strings) and makes
 * it Parcelable. Its field layout matches CollegePhotoOutput, but it is a separate type with its
 * own CREATOR, so a change to one class does not carry over to the other.
 */
package com.talsavel.youzy.jg01.Entity.School;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolYxfcDto implements Parcelable {
    /**
     * PhotoId : 29873
     * PhotoUrl :
     * Tags : 船与海洋工程
     * Introduction :
     * ThumbUrl :
     */

    private int PhotoId;
    private String PhotoUrl;
    private String Tags;
    private String Introduction;
    private String ThumbUrl;

    public int getPhotoId() {
        return PhotoId;
    }

    public void setPhotoId(int PhotoId) {
        this.PhotoId = PhotoId;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String PhotoUrl) {
        this.PhotoUrl = PhotoUrl;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String Tags) {
        this.Tags = Tags;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
    }

    public String getThumbUrl() {
        return ThumbUrl;
    }

    public void setThumbUrl(String ThumbUrl) {
        this.ThumbUrl = ThumbUrl;
    }

    @Override
    public int describeContents() {
        // Nothing here is a file descriptor, so the flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed wire order: the int id, then URL, tags, introduction and thumbnail URL.
        dest.writeInt(this.PhotoId);
        dest.writeString(this.PhotoUrl);
        dest.writeString(this.Tags);
        dest.writeString(this.Introduction);
        dest.writeString(this.ThumbUrl);
    }

    /**
     * Empty instance for code that fills fields through setters.
     */
    public SchoolYxfcDto() {
    }

    protected SchoolYxfcDto(Parcel in) {
        // Must mirror writeToParcel exactly; a missing or extra read shifts every later field.
        this.PhotoId = in.readInt();
        this.PhotoUrl = in.readString();
        this.Tags = in.readString();
        this.Introduction = in.readString();
        this.ThumbUrl = in.readString();
    }

    public static final Parcelable.Creator<SchoolYxfcDto> CREATOR = new Parcelable.Creator<SchoolYxfcDto>() {
        @Override
        public SchoolYxfcDto createFromParcel(Parcel source) {
            // Rebuilds from the Parcel through the protected constructor.
            return new SchoolYxfcDto(source);
        }

        @Override
        public SchoolYxfcDto[] newArray(int size) {
            // Array slots start null.
            return new SchoolYxfcDto[size];
        }
    };
}
