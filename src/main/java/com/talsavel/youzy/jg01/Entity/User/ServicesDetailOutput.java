/*
 * Describes one service offering with an id, a name, a type code, two prices, several text
 * descriptions, a main picture URL, six numbered description picture URLs and a sort value. Each
 * field is set and read separately with no computation. Nothing ties RealPrice to BasePrice or
 * keeps the picture slots filled in order.
 */
package com.talsavel.youzy.jg01.Entity.User;

public class ServicesDetailOutput {

    private int Id;
    private String Name;
    private int BigType;
    /**
     * Both prices are doubles with no rounding or sign check, and each reads 0.0 until set.
     */
    private double BasePrice;
    private double RealPrice;
    private String Description;
    private String ServiceUrl;
    private String PicUrl;
    /**
     * The six picture slots are separate fields rather than a list. Code that walks them must call
     * each numbered getter in turn, and adding a seventh slot needs a new field and a new accessor
     * pair.
     */
    private String DescPicUrl1;
    private String DescPicUrl2;
    private String DescPicUrl3;
    private String DescPicUrl4;
    private String DescPicUrl5;
    private String DescPicUrl6;
    /**
     * PCDescription and APPDescription sit alongside Description as three independent strings, and
     * none falls back to another when it is null.
     */
    private String PCDescription;
    private String APPDescription;
    /**
     * Only stored here, since nothing in this class sorts by it, so ordering by this value is left
     * to whatever code reads the records.
     */
    private int Sort;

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

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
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

    public String getPCDescription() {
        return PCDescription;
    }

    public void setPCDescription(String PCDescription) {
        this.PCDescription = PCDescription;
    }

    public String getAPPDescription() {
        return APPDescription;
    }

    public void setAPPDescription(String APPDescription) {
        this.APPDescription = APPDescription;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }
}
