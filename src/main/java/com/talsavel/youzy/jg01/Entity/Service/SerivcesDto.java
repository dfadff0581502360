/*
 * Holds one service listing's values and can be flattened into and rebuilt from an Android Parcel,
 * so instances can be passed between Android components. The getters and setters store values
 * unchanged. writeToParcel writes the fields in one fixed sequence, and the protected Parcel
 * constructor reads them back in that same sequence with matching types. CREATOR is the public
 * static entry point through which the platform calls that constructor. Any field added or
 * reordered must be changed identically in both methods, or every value read after the mismatch is
 * taken from the wrong bytes.
 */
package com.talsavel.youzy.jg01.Entity.Service;

import android.os.Parcel;
import android.os.Parcelable;

public class SerivcesDto implements Parcelable {

    private int Id;
    private String Name;
    private int BigType;
    private String BigTypeName;
    /**
     * Price, BasePrice and RealPrice are three independent doubles; none is computed from another,
     * and all three travel through the parcel in that order.
     */
    private double Price;
    private double BasePrice;
    private double RealPrice;
    private int OrderCount;
    private int Sort;
    private String ServiceUrl;
    private String PicUrl;
    private String DescPicUrl1;
    private String DescPicUrl2;
    private String DescPicUrl3;
    private String DescPicUrl4;
    private String DescPicUrl5;
    private String DescPicUrl6;
    private int Status;
    /**
     * The boolean accessor is named isIsVipService because the bean-style "is" prefix is joined to
     * the field name as it stands.
     */
    private boolean IsVipService;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getBigType() {
        return BigType;
    }

    public void setBigType(int BigType) {
        this.BigType = BigType;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String BigTypeName) {
        this.BigTypeName = BigTypeName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public double getBasePrice() {
        return BasePrice;
    }

    public void setBasePrice(double BasePrice) {
        this.BasePrice = BasePrice;
    }

    public double getRealPrice() {
        return RealPrice;
    }

    public void setRealPrice(double RealPrice) {
        this.RealPrice = RealPrice;
    }

    public int getOrderCount() {
        return OrderCount;
    }

    public void setOrderCount(int OrderCount) {
        this.OrderCount = OrderCount;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getServiceUrl() {
        return ServiceUrl;
    }

    public void setServiceUrl(String ServiceUrl) {
        this.ServiceUrl = ServiceUrl;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public String getDescPicUrl1() {
        return DescPicUrl1;
    }

    public void setDescPicUrl1(String DescPicUrl1) {
        this.DescPicUrl1 = DescPicUrl1;
    }

    public String getDescPicUrl2() {
        return DescPicUrl2;
    }

    public void setDescPicUrl2(String DescPicUrl2) {
        this.DescPicUrl2 = DescPicUrl2;
    }

    public String getDescPicUrl3() {
        return DescPicUrl3;
    }

    public void setDescPicUrl3(String DescPicUrl3) {
        this.DescPicUrl3 = DescPicUrl3;
    }

    public String getDescPicUrl4() {
        return DescPicUrl4;
    }

    public void setDescPicUrl4(String DescPicUrl4) {
        this.DescPicUrl4 = DescPicUrl4;
    }

    public String getDescPicUrl5() {
        return DescPicUrl5;
    }

    public void setDescPicUrl5(String DescPicUrl5) {
        this.DescPicUrl5 = DescPicUrl5;
    }

    public String getDescPicUrl6() {
        return DescPicUrl6;
    }

    public void setDescPicUrl6(String DescPicUrl6) {
        this.DescPicUrl6 = DescPicUrl6;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public boolean isIsVipService() {
        return IsVipService;
    }

    public void setIsVipService(boolean IsVipService) {
        this.IsVipService = IsVipService;
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors,
     * which holds because every field is a primitive or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Name);
        dest.writeInt(this.BigType);
        dest.writeString(this.BigTypeName);
        dest.writeDouble(this.Price);
        dest.writeDouble(this.BasePrice);
        dest.writeDouble(this.RealPrice);
        dest.writeInt(this.OrderCount);
        dest.writeInt(this.Sort);
        dest.writeString(this.ServiceUrl);
        dest.writeString(this.PicUrl);
        dest.writeString(this.DescPicUrl1);
        dest.writeString(this.DescPicUrl2);
        dest.writeString(this.DescPicUrl3);
        dest.writeString(this.DescPicUrl4);
        dest.writeString(this.DescPicUrl5);
        dest.writeString(this.DescPicUrl6);
        dest.writeInt(this.Status);
        // The boolean becomes a single byte, 1 for true and 0 for false, which the Parcel
        // constructor turns back into a boolean with a nonzero test.
        dest.writeByte(this.IsVipService ? (byte) 1 : (byte) 0);
    }

    /**
     * This no-argument constructor must be declared explicitly, because declaring the Parcel
     * constructor removes Java's implicit default one. It leaves every field at 0, null or false.
     */
    public SerivcesDto() {
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. If, say, BigType and
     * BigTypeName were swapped in only one of the two methods, readInt would consume string data,
     * and every field after it would be shifted and corrupted.
     */
    protected SerivcesDto(Parcel in) {
        this.Id = in.readInt();
        this.Name = in.readString();
        this.BigType = in.readInt();
        this.BigTypeName = in.readString();
        this.Price = in.readDouble();
        this.BasePrice = in.readDouble();
        this.RealPrice = in.readDouble();
        this.OrderCount = in.readInt();
        this.Sort = in.readInt();
        this.ServiceUrl = in.readString();
        this.PicUrl = in.readString();
        this.DescPicUrl1 = in.readString();
        this.DescPicUrl2 = in.readString();
        this.DescPicUrl3 = in.readString();
        this.DescPicUrl4 = in.readString();
        this.DescPicUrl5 = in.readString();
        this.DescPicUrl6 = in.readString();
        this.Status = in.readInt();
        // Any nonzero byte counts as true, so the 1 written for true reads back as true and the 0
        // written for false reads back as false.
        this.IsVipService = in.readByte() != 0;
    }

    /**
     * The platform looks up this public static field by name to rebuild SerivcesDto objects from a
     * parcel, so it must keep both its name and its static modifier.
     */
    public static final Creator<SerivcesDto> CREATOR = new Creator<SerivcesDto>() {
        @Override
        public SerivcesDto createFromParcel(Parcel source) {
            return new SerivcesDto(source);
        }

        @Override
        public SerivcesDto[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null, which the
            // platform then fills as it reads a typed array.
            return new SerivcesDto[size];
        }
    };
}
