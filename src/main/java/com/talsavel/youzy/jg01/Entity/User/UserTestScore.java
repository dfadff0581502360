/*
 * Records one student's test result: grade and type, total and rank, per-subject marks, deletion
 * and audit stamps, and an id. Besides plain getter/setter pairs, it implements Android's
 * Parcelable so instances can be packed into a Parcel and rebuilt. writeToParcel writes every
 * field in a fixed order, the protected Parcel constructor reads them back in that same order, and
 * CREATOR calls that constructor when Android unpacks the object. Because of this, adding,
 * removing or reordering a field means editing both the writer and the reader in matching
 * positions.
 */
package com.talsavel.youzy.jg01.Entity.User;

import android.os.Parcel;
import android.os.Parcelable;

public class UserTestScore implements Parcelable {

    private int StudentId;
    private String Grade;
    private String Type;
    /**
     * Total and Rank are ints, so they read 0 when never set.
     */
    private int Total;
    private int Rank;
    private String RankType;
    /**
     * Chinese, Mathematics and English are ints, while Physics through It are Strings. Code that
     * adds subject marks must parse the String ones and handle null for subjects that were never
     * filled in.
     */
    private int Chinese;
    private int Mathematics;
    private int English;
    private String Physics;
    private String Chemistry;
    private String Biology;
    private String Geography;
    private String History;
    private String Politics;
    private String It;
    private boolean IsDeleted;
    private int DeleterUserId;
    private String DeletionTime;
    private String LastModificationTime;
    private int LastModifierUserId;
    private String CreationTime;
    private int CreatorUserId;
    private int Id;

    public int getStudentId() {
        return StudentId;
    }

    public void setStudentId(int StudentId) {
        this.StudentId = StudentId;
    }

    public String getGrade() {
        return Grade;
    }

    public void setGrade(String Grade) {
        this.Grade = Grade;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public int getRank() {
        return Rank;
    }

    public void setRank(int Rank) {
        this.Rank = Rank;
    }

    public String getRankType() {
        return RankType;
    }

    public void setRankType(String RankType) {
        this.RankType = RankType;
    }

    public int getChinese() {
        return Chinese;
    }

    public void setChinese(int Chinese) {
        this.Chinese = Chinese;
    }

    public int getMathematics() {
        return Mathematics;
    }

    public void setMathematics(int Mathematics) {
        this.Mathematics = Mathematics;
    }

    public int getEnglish() {
        return English;
    }

    public void setEnglish(int English) {
        this.English = English;
    }

    public String getPhysics() {
        return Physics;
    }

    public void setPhysics(String Physics) {
        this.Physics = Physics;
    }

    public String getChemistry() {
        return Chemistry;
    }

    public void setChemistry(String Chemistry) {
        this.Chemistry = Chemistry;
    }

    public String getBiology() {
        return Biology;
    }

    public void setBiology(String Biology) {
        this.Biology = Biology;
    }

    public String getGeography() {
        return Geography;
    }

    public void setGeography(String Geography) {
        this.Geography = Geography;
    }

    public String getHistory() {
        return History;
    }

    public void setHistory(String History) {
        this.History = History;
    }

    public String getPolitics() {
        return Politics;
    }

    public void setPolitics(String Politics) {
        this.Politics = Politics;
    }

    public String getIt() {
        return It;
    }

    public void setIt(String It) {
        this.It = It;
    }

    /**
     * The accessor keeps the Is prefix (isIsDeleted/setIsDeleted), unlike UserInfoDto's
     * isDeleted/setDeleted.
     */
    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public int getDeleterUserId() {
        return DeleterUserId;
    }

    public void setDeleterUserId(int DeleterUserId) {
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

    public int getLastModifierUserId() {
        return LastModifierUserId;
    }

    public void setLastModifierUserId(int LastModifierUserId) {
        this.LastModifierUserId = LastModifierUserId;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
    }

    public int getCreatorUserId() {
        return CreatorUserId;
    }

    public void setCreatorUserId(int CreatorUserId) {
        this.CreatorUserId = CreatorUserId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    /**
     * Returns 0, meaning the written content holds no file descriptors, which fits the ints,
     * Strings and one byte that writeToParcel emits.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. Each value is written in declaration order, and the
     * constructor below must read in exactly this order. If Grade and Type were swapped here only,
     * a record written with Grade "A" and Type "B" would come back with Grade "B" and Type "A".
     * Swapping an int with a String would make the reads misalign.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.StudentId);
        // Parcel.writeString accepts null, and readString returns null for it, so unset String
        // fields round-trip as null.
        dest.writeString(this.Grade);
        dest.writeString(this.Type);
        dest.writeInt(this.Total);
        dest.writeInt(this.Rank);
        dest.writeString(this.RankType);
        dest.writeInt(this.Chinese);
        dest.writeInt(this.Mathematics);
        dest.writeInt(this.English);
        dest.writeString(this.Physics);
        dest.writeString(this.Chemistry);
        dest.writeString(this.Biology);
        dest.writeString(this.Geography);
        dest.writeString(this.History);
        dest.writeString(this.Politics);
        dest.writeString(this.It);
        // Parcel has no plain boolean write here, so the flag goes out as one byte: true becomes 1
        // and false becomes 0.
        dest.writeByte(this.IsDeleted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.DeleterUserId);
        dest.writeString(this.DeletionTime);
        dest.writeString(this.LastModificationTime);
        dest.writeInt(this.LastModifierUserId);
        dest.writeString(this.CreationTime);
        dest.writeInt(this.CreatorUserId);
        dest.writeInt(this.Id);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this
     * explicit one is what keeps new UserTestScore() available.
     */
    public UserTestScore() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. It is protected so that outside the
     * package and subclasses, it is reached through CREATOR.
     */
    protected UserTestScore(Parcel in) {
        this.StudentId = in.readInt();
        this.Grade = in.readString();
        this.Type = in.readString();
        this.Total = in.readInt();
        this.Rank = in.readInt();
        this.RankType = in.readString();
        this.Chinese = in.readInt();
        this.Mathematics = in.readInt();
        this.English = in.readInt();
        this.Physics = in.readString();
        this.Chemistry = in.readString();
        this.Biology = in.readString();
        this.Geography = in.readString();
        this.History = in.readString();
        this.Politics = in.readString();
        this.It = in.readString();
        // Any non-zero byte reads as true, so the 1 written for true comes back as true and 0 as
        // false.
        this.IsDeleted = in.readByte() != 0;
        this.DeleterUserId = in.readInt();
        this.DeletionTime = in.readString();
        this.LastModificationTime = in.readString();
        this.LastModifierUserId = in.readInt();
        this.CreationTime = in.readString();
        this.CreatorUserId = in.readInt();
        this.Id = in.readInt();
    }

    /**
     * Android looks for a public static field named CREATOR when rebuilding a Parcelable, so this
     * field's name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<UserTestScore> CREATOR = new Parcelable.Creator<UserTestScore>() {
        @Override
        public UserTestScore createFromParcel(Parcel source) {
            return new UserTestScore(source);
        }

        @Override
        public UserTestScore[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; Android fills it
            // when unpacking an array of this type.
            return new UserTestScore[size];
        }
    };
}
