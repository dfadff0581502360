/*
 * Bundles a school's profile with a nested college object, a list of majors and a list of photos,
 * and makes the whole graph Parcelable. The profile holds text fields for contacts, introduction
 * and classification, four int counts, a banner URL and a post code. writeToParcel flattens the
 * scalars first, then the college through Java serialization, then both lists as typed lists. The
 * Parcel constructor reads them back in the same sequence, handing list items to
 * CollegeMajor.CREATOR and CollegePhotoOutput.CREATOR. Accessors only store and return references,
 * so lists passed in or out are shared with the caller.
 */
package com.talsavel.youzy.jg01.Entity.School;

import android.os.Parcel;
import android.os.Parcelable;

import com.talsavel.youzy.jg01.Entity.University.UniversityListDto;

import java.util.List;

public class SchoolJJDto implements Parcelable {
    /**
     * Code : SZX
     * Creation : 1890年
     * WebSite :
     * AdmissionsWebSite :
     * AdmissionsEmail :
     * Address :
     * Phone :
     * Introduction : 学校是中央直管、教育部与国家安全生产监督管理总局,江苏省共建的具有工程优势和特色的以工为主,多学科协调发展的国家“211工程”重点建设大学,也是江苏省重点支持建设的一流大学和国家“卓越工程师教育培养计划”改革试点高校，现已成为一所学科门类基本齐全、以工为主、管理学科见长、多学科协调发展、适应地方发展要求的多科性大学。学校以立德树人为根本，面向人类生产生活安全与健康，秉持“博学明德、审慎笃行”的校训，坚守“笃厚励志、敏行致焉”的校风，弘扬“求实、创新、团结、奉献”的科大精神，以调整、改善管理目标为契机，以规范办学行为为保证，以提高教学质量为核心，咬定顶层设计不放松，科学发展，突出特色，努力开启“科大发展特色、亮点、优势式微创新时代”，为把我校建设成为“立足安徽，服务长三角一流大学和国内一流特色鲜明高水平大学”而不懈努力。
     * NumberOfStudents : 32000
     * PointsOfShuo : 75
     * PointsOfBo : 5
     * TypeId : 1
     * Classify : 985、211、江苏省重点建设
     * Belong : 教育厅
     * FacultyCount : 专任教师:2109人其中高级职称:670人硕士以上学历:1820人
     * FeatureMajorCount : 省级品牌专业:4个省级重点学科:11个
     * EmploymentRate : 99.6%
     * SexualRatio : 52.7%:47.3%
     */

    private String Code;
    private String Creation;
    private String WebSite;
    private String AdmissionsWebSite;
    private String AdmissionsEmail;
    private String Address;
    private String Phone;
    private String Introduction;
    /**
     * Counts and the type id are ints, so an absent value stays 0 rather than null.
     */
    private int NumberOfStudents;
    private int PointsOfShuo;
    private int PointsOfBo;
    private int TypeId;
    private String Classify;
    private String Belong;
    private String FacultyCount;
    private String FeatureMajorCount;
    /**
     * Rates and ratios are kept as display text; any numeric use must parse them first.
     */
    private String EmploymentRate;
    private String SexualRatio;
    private String BannerUrl;
    private String PostCode;
    /**
     * Parcelled with writeSerializable, so UniversityListDto must be Serializable; it travels
     * through Java serialization rather than the Parcelable path.
     */
    private UniversityListDto College;
    private List<CollegeMajor> CollegeMajorList;
    private List<CollegePhotoOutput> CollegePhoto;

    /**
     * The accessor pair is named CollegeMajor while the field is CollegeMajorList; rename both
     * together, or a search on one name will miss the other.
     */
    public List<CollegeMajor> getCollegeMajor() {
        return CollegeMajorList;
    }

    public void setCollegeMajor(List<CollegeMajor> collegeMajor) {
        // Stores the caller's list itself, so later changes to that list show through this object.
        this.CollegeMajorList = collegeMajor;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public List<CollegePhotoOutput> getCollegePhoto() {
        return CollegePhoto;
    }

    public void setCollegePhoto(List<CollegePhotoOutput> collegePhoto) {
        CollegePhoto = collegePhoto;
    }

    public UniversityListDto getCollege() {
        return College;
    }

    public void setCollege(UniversityListDto college) {
        College = college;
    }

    public String getBannerUrl() {
        return BannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        BannerUrl = bannerUrl;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCreation() {
        return Creation;
    }

    public void setCreation(String Creation) {
        this.Creation = Creation;
    }

    public String getWebSite() {
        return WebSite;
    }

    public void setWebSite(String WebSite) {
        this.WebSite = WebSite;
    }

    public String getAdmissionsWebSite() {
        return AdmissionsWebSite;
    }

    public void setAdmissionsWebSite(String AdmissionsWebSite) {
        this.AdmissionsWebSite = AdmissionsWebSite;
    }

    public String getAdmissionsEmail() {
        return AdmissionsEmail;
    }

    public void setAdmissionsEmail(String AdmissionsEmail) {
        this.AdmissionsEmail = AdmissionsEmail;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
    }

    public int getNumberOfStudents() {
        return NumberOfStudents;
    }

    public void setNumberOfStudents(int NumberOfStudents) {
        this.NumberOfStudents = NumberOfStudents;
    }

    public int getPointsOfShuo() {
        return PointsOfShuo;
    }

    public void setPointsOfShuo(int PointsOfShuo) {
        this.PointsOfShuo = PointsOfShuo;
    }

    public int getPointsOfBo() {
        return PointsOfBo;
    }

    public void setPointsOfBo(int PointsOfBo) {
        this.PointsOfBo = PointsOfBo;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }

    public String getClassify() {
        return Classify;
    }

    public void setClassify(String Classify) {
        this.Classify = Classify;
    }

    public String getBelong() {
        return Belong;
    }

    public void setBelong(String Belong) {
        this.Belong = Belong;
    }

    public String getFacultyCount() {
        return FacultyCount;
    }

    public void setFacultyCount(String FacultyCount) {
        this.FacultyCount = FacultyCount;
    }

    public String getFeatureMajorCount() {
        return FeatureMajorCount;
    }

    public void setFeatureMajorCount(String FeatureMajorCount) {
        this.FeatureMajorCount = FeatureMajorCount;
    }

    public String getEmploymentRate() {
        return EmploymentRate;
    }

    public void setEmploymentRate(String EmploymentRate) {
        this.EmploymentRate = EmploymentRate;
    }

    public String getSexualRatio() {
        return SexualRatio;
    }

    public void setSexualRatio(String SexualRatio) {
        this.SexualRatio = SexualRatio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is the wire format: the Parcel constructor must read each field
        // with the matching type in the same position, or every later field shifts.
        dest.writeString(this.Code);
        dest.writeString(this.Creation);
        dest.writeString(this.WebSite);
        dest.writeString(this.AdmissionsWebSite);
        dest.writeString(this.AdmissionsEmail);
        dest.writeString(this.Address);
        dest.writeString(this.Phone);
        dest.writeString(this.Introduction);
        // The four ints sit between the eighth and ninth strings; moving them on only one side
        // misreads both the ints and the strings.
        dest.writeInt(this.NumberOfStudents);
        dest.writeInt(this.PointsOfShuo);
        dest.writeInt(this.PointsOfBo);
        dest.writeInt(this.TypeId);
        dest.writeString(this.Classify);
        dest.writeString(this.Belong);
        dest.writeString(this.FacultyCount);
        dest.writeString(this.FeatureMajorCount);
        dest.writeString(this.EmploymentRate);
        dest.writeString(this.SexualRatio);
        dest.writeString(this.BannerUrl);
        dest.writeString(this.PostCode);
        // A null college is written as a null marker and read back as null.
        dest.writeSerializable(this.College);
        // writeTypedList writes the size and then each element's fields. A null list is written as
        // size -1 and comes back null, while an empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.CollegeMajorList);
        dest.writeTypedList(this.CollegePhoto);
    }

    /**
     * Needed alongside the Parcel constructor so callers can build an empty instance and fill it
     * through setters.
     */
    public SchoolJJDto() {
    }

    /**
     * Only CREATOR and subclasses reach this constructor; it assumes the Parcel is positioned at
     * data written by writeToParcel.
     */
    protected SchoolJJDto(Parcel in) {
        this.Code = in.readString();
        this.Creation = in.readString();
        this.WebSite = in.readString();
        this.AdmissionsWebSite = in.readString();
        this.AdmissionsEmail = in.readString();
        this.Address = in.readString();
        this.Phone = in.readString();
        this.Introduction = in.readString();
        this.NumberOfStudents = in.readInt();
        this.PointsOfShuo = in.readInt();
        this.PointsOfBo = in.readInt();
        this.TypeId = in.readInt();
        this.Classify = in.readString();
        this.Belong = in.readString();
        this.FacultyCount = in.readString();
        this.FeatureMajorCount = in.readString();
        this.EmploymentRate = in.readString();
        this.SexualRatio = in.readString();
        this.BannerUrl = in.readString();
        this.PostCode = in.readString();
        // The cast assumes the serialized object was a UniversityListDto; the result is a new
        // object, not the sender's instance.
        this.College = (UniversityListDto) in.readSerializable();
        // Each element is rebuilt through its class's CREATOR, so CollegeMajor must also write and
        // read its own fields in matching order.
        this.CollegeMajorList = in.createTypedArrayList(CollegeMajor.CREATOR);
        this.CollegePhoto = in.createTypedArrayList(CollegePhotoOutput.CREATOR);
    }

    public static final Parcelable.Creator<SchoolJJDto> CREATOR = new Parcelable.Creator<SchoolJJDto>() {
        @Override
        public SchoolJJDto createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor so all unparcelling stays in one
            // place.
            return new SchoolJJDto(source);
        }

        @Override
        public SchoolJJDto[] newArray(int size) {
            // Returns an array of null slots for the framework to fill.
            return new SchoolJJDto[size];
        }
    };
}
