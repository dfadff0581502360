/*
 * Holds one student account's profile as a mutable bean: login fields, personal details, address
 * and exam-location fields, parent and father/mother details, account flags and counters,
 * preference text, and deletion and audit stamps. Every field is private and reached through a
 * plain getter/setter pair, so values go in by a setter and come out of the matching getter with
 * no logic in between. No field is derived from another, and no setter checks or changes its
 * input, so keeping related fields consistent is up to the caller. UserLoginModel carries an
 * instance as its Student; unlike UserTestScore, this class does not implement Parcelable.
 */
package com.talsavel.youzy.jg01.Entity.User;

/**
 * No constructor is declared, so only the implicit no-arg one exists. A fresh instance has every
 * int at 0, every boolean at false and every String at null, and each getter returns those
 * defaults until its setter is called.
 */
public class UserInfoDto {

    /**
     * RealName : 学生姓名
     * ParentName : 家长姓名
     * ParentMobile : 家长电话
     * ParentCousin : 家长关系
     * IdCard : 身份证号码
     * Birthday : 出生年月
     * Nation : 民族
     * PoliticalStatus : 政治面貌
     * IsColourBlind : 是否色盲
     * GKAProvince : 高考省份
     * GKACity : 高考城市
     * GKACounty : 高考区县
     * GKASchool : 高考中学
     * GKANumber : 准考证号
     * HouseholdRegister : 户口类型
     * IsEnrollmentSchool : 是否就读学校
     * IsPoorCounty : 是否贫困县
     * Health : 健康状况
     * BonusItems : 加分项
     * SType : 学生类型
     * ForeignLanguages : 外语语种
     * CourseType : 选科
     * Mobile : 手机
     * Email : 邮箱
     * Province : 学生地址-省份
     * City : 学生地址-城市
     * County : 学生地址-区县
     * Address : 详细地址
     * Grade : 年级
     * PostCode : 邮编
     * FRealName : 父亲姓名
     * FMobile : 父亲电话
     * FCulture : 父亲文化程度
     * FJob : 父亲工作
     * FJobAddress : 父亲工作地址
     * FJobTitle : 父亲职位
     * MRealName : 母亲姓名
     * MMobile : 母亲电话
     * MCulture : 母亲文化程度
     * MJob : 母亲工作
     * MJobAddress : 母亲工作地址
     * MJobTitle : 母亲职位
     * IsDisability : 是否残疾
     * NoReportMajors : 不服从专业调剂
     * CharacterTraits : 性格特质描述
     * ZyFirst : 第一志愿
     * IntentionCollege : 意向院校
     * IntentionBatch : 意向批次
     * BearTuition : 承受金额
     */

    private boolean IsBManager;
    /**
     * ProvinceName, CityName and CountyName are separate from Province, City and County further
     * down and from the GKA-prefixed trio. Nothing here copies or derives one set from another, so
     * a caller that changes one must update the others itself.
     */
    private String ProvinceName;
    private String CityName;
    private String CountyName;
    private String Username;
    private String Password;
    /**
     * This flag is stored on its own and is not tied to Mobile: calling setMobile leaves it
     * unchanged, and setting it true does not check that Mobile holds anything.
     */
    private boolean IsValidMobile;
    /**
     * Like every int id in this class it reads 0 until set, and 0 looks the same as an id that was
     * never filled in.
     */
    private int CHostUserId;
    private String RealName;
    /**
     * ParentName, ParentMobile and ParentCousin are independent of the F-prefixed and M-prefixed
     * parent fields below. No code here fills one group from the other.
     */
    private String ParentName;
    private String ParentMobile;
    private String ParentCousin;
    /**
     * PictureId and PictureUrl are kept apart, so setting one does not update or clear the other.
     */
    private int PictureId;
    private String PictureUrl;
    /**
     * Sex is a bare int code with no range check: any value, negative ones included, is stored and
     * returned as given, and it reads 0 when never set.
     */
    private int Sex;
    private String IdCard;
    /**
     * Birthday is a String, not a date type. It is never parsed, so any format, an empty string or
     * null is accepted.
     */
    private String Birthday;
    private String Nation;
    private String PoliticalStatus;
    private String UCVALeft;
    private String UCVARight;
    private boolean IsColourBlind;
    private int CM;
    private int KG;
    private String GKAProvince;
    private String GKACity;
    private String GKACounty;
    private String GKASchool;
    private String GKANumber;
    private boolean IsFresh;
    /**
     * HouseholdRegister and SType (below) are typed int even though neighbouring descriptive
     * fields are Strings. Their values are stored without any check against a set of allowed
     * codes.
     */
    private int HouseholdRegister;
    private boolean IsEnrollmentSchool;
    private boolean IsPoorCounty;
    private String Health;
    /**
     * BonusItems is held as one String. Whatever list it may carry is neither split nor validated
     * here.
     */
    private String BonusItems;
    private int SType;
    private String ForeignLanguages;
    private String CourseType;
    private String Mobile;
    private String Email;
    private String Province;
    private String City;
    private String County;
    private String Address;
    private String Grade;
    private String PostCode;
    /**
     * The F-prefixed block is mirrored field for field by the M-prefixed block at MRealName. Each
     * field has its own setter, so filling the father's fields leaves the mother's untouched, and
     * the reverse.
     */
    private String FRealName;
    private String FMobile;
    private String FCulture;
    private String FJob;
    private String FJobAddress;
    private String FJobTitle;
    private String MRealName;
    private String MMobile;
    private String MCulture;
    private String MJob;
    private String MJobAddress;
    private String MJobTitle;
    /**
     * Balance is an int, while BearTuition further down is a String. Code that compares or sums
     * them has to convert one side itself.
     */
    private int Balance;
    private String DeviceSource;
    private String EventSource;
    /**
     * SoldierId (int) and Soldiers (String) are stored independently; setting one does not change
     * the other.
     */
    private int SoldierId;
    private int StoreId;
    private int OrderNum;
    private String Groups;
    /**
     * IsVip and IsMember are separate flags with no rule linking them, so both may be true, both
     * false, or either one alone.
     */
    private boolean IsVip;
    private boolean IsMember;
    private String Remark;
    private String SchoolAddress;
    private String Soldiers;
    private boolean IsDisability;
    private String NoReportMajors;
    private String CharacterTraits;
    private String ZyFirst;
    private String IntentionCollege;
    private String IntentionBatch;
    private String BearTuition;
    /**
     * IsDeleted, DeleterUserId and DeletionTime are set one by one. Marking the record deleted
     * does not fill in who deleted it or when, so DeletionTime can stay null while IsDeleted is
     * true.
     */
    private boolean IsDeleted;
    private int DeleterUserId;
    private String DeletionTime;
    /**
     * The modification and creation stamps are Strings that no setter updates on its own. They
     * change only when their own setter is called, so editing other fields leaves
     * LastModificationTime as it was.
     */
    private String LastModificationTime;
    private int LastModifierUserId;
    private String CreationTime;
    private int CreatorUserId;
    /**
     * Id reads 0 until setId is called.
     */
    private int Id;

    /**
     * Boolean accessors drop the field's Is prefix: IsBManager is read by isBManager and written
     * by setBManager. UserTestScore instead names its deletion accessor isIsDeleted, so the two
     * classes do not follow one naming pattern.
     */
    public boolean isBManager() {
        return IsBManager;
    }

    /**
     * Setters write their argument straight into the field. Nothing is trimmed or validated, null
     * is accepted for String parameters, and each setter touches only its own field.
     */
    public void setBManager(boolean IsBManager) {
        this.IsBManager = IsBManager;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCountyName() {
        return CountyName;
    }

    public void setCountyName(String CountyName) {
        this.CountyName = CountyName;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String Username) {
        this.Username = Username;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    /**
     * Returns only the stored flag; Mobile is not inspected.
     */
    public boolean isValidMobile() {
        return IsValidMobile;
    }

    public void setValidMobile(boolean IsValidMobile) {
        this.IsValidMobile = IsValidMobile;
    }

    public int getCHostUserId() {
        return CHostUserId;
    }

    public void setCHostUserId(int CHostUserId) {
        this.CHostUserId = CHostUserId;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String ParentName) {
        this.ParentName = ParentName;
    }

    public String getParentMobile() {
        return ParentMobile;
    }

    public void setParentMobile(String ParentMobile) {
        this.ParentMobile = ParentMobile;
    }

    public String getParentCousin() {
        return ParentCousin;
    }

    public void setParentCousin(String ParentCousin) {
        this.ParentCousin = ParentCousin;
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

    /**
     * Returns the raw stored code, 0 if never set.
     */
    public int getSex() {
        return Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public String getIdCard() {
        return IdCard;
    }

    public void setIdCard(String IdCard) {
        this.IdCard = IdCard;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getNation() {
        return Nation;
    }

    public void setNation(String Nation) {
        this.Nation = Nation;
    }

    public String getPoliticalStatus() {
        return PoliticalStatus;
    }

    public void setPoliticalStatus(String PoliticalStatus) {
        this.PoliticalStatus = PoliticalStatus;
    }

    public String getUCVALeft() {
        return UCVALeft;
    }

    public void setUCVALeft(String UCVALeft) {
        this.UCVALeft = UCVALeft;
    }

    public String getUCVARight() {
        return UCVARight;
    }

    public void setUCVARight(String UCVARight) {
        this.UCVARight = UCVARight;
    }

    public boolean isColourBlind() {
        return IsColourBlind;
    }

    public void setColourBlind(boolean IsColourBlind) {
        this.IsColourBlind = IsColourBlind;
    }

    public int getCM() {
        return CM;
    }

    public void setCM(int CM) {
        this.CM = CM;
    }

    public int getKG() {
        return KG;
    }

    public void setKG(int KG) {
        this.KG = KG;
    }

    public String getGKAProvince() {
        return GKAProvince;
    }

    public void setGKAProvince(String GKAProvince) {
        this.GKAProvince = GKAProvince;
    }

    public String getGKACity() {
        return GKACity;
    }

    public void setGKACity(String GKACity) {
        this.GKACity = GKACity;
    }

    public String getGKACounty() {
        return GKACounty;
    }

    public void setGKACounty(String GKACounty) {
        this.GKACounty = GKACounty;
    }

    public String getGKASchool() {
        return GKASchool;
    }

    public void setGKASchool(String GKASchool) {
        this.GKASchool = GKASchool;
    }

    public String getGKANumber() {
        return GKANumber;
    }

    public void setGKANumber(String GKANumber) {
        this.GKANumber = GKANumber;
    }

    /**
     * Follows the same prefix rule: field IsFresh, accessors isFresh and setFresh.
     */
    public boolean isFresh() {
        return IsFresh;
    }

    public void setFresh(boolean IsFresh) {
        this.IsFresh = IsFresh;
    }

    public int getHouseholdRegister() {
        return HouseholdRegister;
    }

    public void setHouseholdRegister(int HouseholdRegister) {
        this.HouseholdRegister = HouseholdRegister;
    }

    public boolean isEnrollmentSchool() {
        return IsEnrollmentSchool;
    }

    public void setEnrollmentSchool(boolean IsEnrollmentSchool) {
        this.IsEnrollmentSchool = IsEnrollmentSchool;
    }

    public boolean isPoorCounty() {
        return IsPoorCounty;
    }

    public void setPoorCounty(boolean IsPoorCounty) {
        this.IsPoorCounty = IsPoorCounty;
    }

    public String getHealth() {
        return Health;
    }

    public void setHealth(String Health) {
        this.Health = Health;
    }

    public String getBonusItems() {
        return BonusItems;
    }

    public void setBonusItems(String BonusItems) {
        this.BonusItems = BonusItems;
    }

    public int getSType() {
        return SType;
    }

    public void setSType(int SType) {
        this.SType = SType;
    }

    public String getForeignLanguages() {
        return ForeignLanguages;
    }

    public void setForeignLanguages(String ForeignLanguages) {
        this.ForeignLanguages = ForeignLanguages;
    }

    public String getCourseType() {
        return CourseType;
    }

    public void setCourseType(String CourseType) {
        this.CourseType = CourseType;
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

    /**
     * Returns the Province field, not ProvinceName. The two can hold different values because
     * nothing syncs them.
     */
    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getCounty() {
        return County;
    }

    public void setCounty(String County) {
        this.County = County;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getGrade() {
        return Grade;
    }

    public void setGrade(String Grade) {
        this.Grade = Grade;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String PostCode) {
        this.PostCode = PostCode;
    }

    public String getFRealName() {
        return FRealName;
    }

    public void setFRealName(String FRealName) {
        this.FRealName = FRealName;
    }

    public String getFMobile() {
        return FMobile;
    }

    public void setFMobile(String FMobile) {
        this.FMobile = FMobile;
    }

    public String getFCulture() {
        return FCulture;
    }

    public void setFCulture(String FCulture) {
        this.FCulture = FCulture;
    }

    public String getFJob() {
        return FJob;
    }

    public void setFJob(String FJob) {
        this.FJob = FJob;
    }

    public String getFJobAddress() {
        return FJobAddress;
    }

    public void setFJobAddress(String FJobAddress) {
        this.FJobAddress = FJobAddress;
    }

    public String getFJobTitle() {
        return FJobTitle;
    }

    public void setFJobTitle(String FJobTitle) {
        this.FJobTitle = FJobTitle;
    }

    public String getMRealName() {
        return MRealName;
    }

    public void setMRealName(String MRealName) {
        this.MRealName = MRealName;
    }

    public String getMMobile() {
        return MMobile;
    }

    public void setMMobile(String MMobile) {
        this.MMobile = MMobile;
    }

    public String getMCulture() {
        return MCulture;
    }

    public void setMCulture(String MCulture) {
        this.MCulture = MCulture;
    }

    public String getMJob() {
        return MJob;
    }

    public void setMJob(String MJob) {
        this.MJob = MJob;
    }

    public String getMJobAddress() {
        return MJobAddress;
    }

    public void setMJobAddress(String MJobAddress) {
        this.MJobAddress = MJobAddress;
    }

    public String getMJobTitle() {
        return MJobTitle;
    }

    public void setMJobTitle(String MJobTitle) {
        this.MJobTitle = MJobTitle;
    }

    /**
     * Returns the stored int unchanged; nothing here adds to it or subtracts from it.
     */
    public int getBalance() {
        return Balance;
    }

    public void setBalance(int Balance) {
        this.Balance = Balance;
    }

    public String getDeviceSource() {
        return DeviceSource;
    }

    public void setDeviceSource(String DeviceSource) {
        this.DeviceSource = DeviceSource;
    }

    public String getEventSource() {
        return EventSource;
    }

    public void setEventSource(String EventSource) {
        this.EventSource = EventSource;
    }

    public int getSoldierId() {
        return SoldierId;
    }

    public void setSoldierId(int SoldierId) {
        this.SoldierId = SoldierId;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int StoreId) {
        this.StoreId = StoreId;
    }

    public int getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(int OrderNum) {
        this.OrderNum = OrderNum;
    }

    public String getGroups() {
        return Groups;
    }

    public void setGroups(String Groups) {
        this.Groups = Groups;
    }

    public boolean isVip() {
        return IsVip;
    }

    public void setVip(boolean IsVip) {
        this.IsVip = IsVip;
    }

    public boolean isMember() {
        return IsMember;
    }

    public void setMember(boolean IsMember) {
        this.IsMember = IsMember;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getSchoolAddress() {
        return SchoolAddress;
    }

    public void setSchoolAddress(String SchoolAddress) {
        this.SchoolAddress = SchoolAddress;
    }

    public String getSoldiers() {
        return Soldiers;
    }

    public void setSoldiers(String Soldiers) {
        this.Soldiers = Soldiers;
    }

    public boolean isDisability() {
        return IsDisability;
    }

    public void setDisability(boolean IsDisability) {
        this.IsDisability = IsDisability;
    }

    public String getNoReportMajors() {
        return NoReportMajors;
    }

    public void setNoReportMajors(String NoReportMajors) {
        this.NoReportMajors = NoReportMajors;
    }

    public String getCharacterTraits() {
        return CharacterTraits;
    }

    public void setCharacterTraits(String CharacterTraits) {
        this.CharacterTraits = CharacterTraits;
    }

    public String getZyFirst() {
        return ZyFirst;
    }

    public void setZyFirst(String ZyFirst) {
        this.ZyFirst = ZyFirst;
    }

    public String getIntentionCollege() {
        return IntentionCollege;
    }

    public void setIntentionCollege(String IntentionCollege) {
        this.IntentionCollege = IntentionCollege;
    }

    public String getIntentionBatch() {
        return IntentionBatch;
    }

    public void setIntentionBatch(String IntentionBatch) {
        this.IntentionBatch = IntentionBatch;
    }

    public String getBearTuition() {
        return BearTuition;
    }

    public void setBearTuition(String BearTuition) {
        this.BearTuition = BearTuition;
    }

    /**
     * Reports only the flag. A true result says nothing about whether DeleterUserId or
     * DeletionTime were filled in.
     */
    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean IsDeleted) {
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

    /**
     * Returns 0 for an instance whose id was never set.
     */
    public int getId() {
        return Id;
    }

    /**
     * Replaces only Id; audit fields such as LastModifierUserId are not touched.
     */
    public void setId(int Id) {
        this.Id = Id;
    }

}
