/*
 * Describes one introduction card in the 360 section: a report type, picture paths, a name, an
 * intro text, three numbered lines of text and a completed-report count. It implements Parcelable
 * so it can be passed between Android components. writeToParcel writes the nine fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.talsavel.youzy.jg01.Entity.E360;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 类描述     360怪介绍的Model
 */
public class IntroModel  implements Parcelable {
    private int type;//报告类型
    private String PicUrl;//图片路径
    private String Name;//比如：我是谁（学生关系测评）
    private String Intro;//右侧的简介
    private String IntroPicUrl;//图片简介中，中间的最下面的提示文字
    private String Intro1;//第一行文字

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public String getIntroPicUrl() {
        return IntroPicUrl;
    }

    public void setIntroPicUrl(String introPicUrl) {
        IntroPicUrl = introPicUrl;
    }

    public String getIntro1() {
        return Intro1;
    }

    public void setIntro1(String intro1) {
        Intro1 = intro1;
    }

    public String getIntro2() {
        return Intro2;
    }

    public void setIntro2(String intro2) {
        Intro2 = intro2;
    }

    public String getIntro3() {
        return Intro3;
    }

    public void setIntro3(String intro3) {
        Intro3 = intro3;
    }

    public int getReportNum() {
        return ReportNum;
    }

    public void setReportNum(int reportNum) {
        ReportNum = reportNum;
    }

    /**
     * These three fields are declared below the accessors but still belong to the parcel layout:
     * Intro2 and Intro3 are written after Intro1 and before ReportNum.
     */
    private String Intro2;//第二行文字
    private String Intro3;//第三行文字
    private int ReportNum;//完成的数量




    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the parcel format. Each write must match a read at the same position in
     * the Parcel constructor, so adding, removing or reordering a field means changing both
     * together; otherwise every later field reads shifted data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.PicUrl);
        dest.writeString(this.Name);
        dest.writeString(this.Intro);
        dest.writeString(this.IntroPicUrl);
        dest.writeString(this.Intro1);
        dest.writeString(this.Intro2);
        dest.writeString(this.Intro3);
        dest.writeInt(this.ReportNum);
    }

    /**
     * Leaves type and ReportNum at 0 and every string at null, so an instance can be built field
     * by field through the setters.
     */
    public IntroModel() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, from the int type to
     * the int ReportNum.
     */
    protected IntroModel(Parcel in) {
        this.type = in.readInt();
        this.PicUrl = in.readString();
        this.Name = in.readString();
        this.Intro = in.readString();
        this.IntroPicUrl = in.readString();
        this.Intro1 = in.readString();
        this.Intro2 = in.readString();
        this.Intro3 = in.readString();
        this.ReportNum = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild IntroModel objects and arrays from a Parcel;
     * newArray only allocates an array of the given size with every slot null.
     */
    public static final Parcelable.Creator<IntroModel> CREATOR = new Parcelable.Creator<IntroModel>() {
        @Override
        public IntroModel createFromParcel(Parcel source) {
            return new IntroModel(source);
        }

        @Override
        public IntroModel[] newArray(int size) {
            return new IntroModel[size];
        }
    };
}
