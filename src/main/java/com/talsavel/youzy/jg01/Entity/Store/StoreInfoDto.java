/*
 * Holds one store record as 69 private fields. They cover identity and location strings, contact
 * details, several money amounts as doubles, counts, flags, page URLs, search-page text and audit
 * fields, with creator, modifier and deleter ids and times. Each field has a plain getter and
 * setter with no validation, conversion or cross-field logic, so a new instance holds 0, 0.0,
 * false or null until its setters run. Unlike SerivcesDto, the class is not Parcelable. Every time
 * value is kept as an unparsed String, and any date handling is left to the caller.
 */
package com.talsavel.youzy.jg01.Entity.Store;

public class StoreInfoDto {

    /**
     * A String key kept alongside the int Id declared last; the class never relates the two and
     * checks neither for null or uniqueness.
     */
    private String StoreKey;
    private String Name;
    /**
     * Province, City, County and Address are four separate strings that are never combined here;
     * code that builds a display address must join them itself and handle any null part.
     */
    private String Province;
    private String City;
    private String County;
    private String Address;
    /**
     * Free-form text that is stored verbatim and never parsed into times.
     */
    private String BusinessHours;
    private String Owner;
    private String Telephone;
    /**
     * An int that defaults to 0 when the setter is never called, so 0 is indistinguishable from an
     * explicit 0 read through the getter.
     */
    private int ManagerId;
    private String Mobile;
    /**
     * StoreTypeId and the later StoreType field, like VersionTypeId and VersionType, are separate
     * ints with separate accessors; setting one never updates the other.
     */
    private int StoreTypeId;
    private String StoreLogo;
    private String StoreAppLogo;
    private String StoreUrl;
    private String Description;
    private String Remark;
    /**
     * AccountCount and ExpertCount are plain stored numbers; the class does not count anything or
     * keep them in step with other data.
     */
    private int AccountCount;
    private int ExpertCount;
    private String Email;
    /**
     * Balance and StoreBalance are independent doubles. As binary floating point, a value like 0.1
     * is not stored exactly, so sums of these amounts can carry small rounding differences that
     * callers should round for display.
     */
    private double Balance;
    private double StoreBalance;
    /**
     * IsFreeze and FreezeDes are unrelated at this level; setting the flag neither requires nor
     * fills the description text.
     */
    private boolean IsFreeze;
    private String FreezeDes;
    private int VersionTypeId;
    private String Copyright;
    /**
     * Held as a String, so nothing here compares it against the current time or checks its format.
     */
    private String ExpiredTime;
    private double Turnover;
    private int OrderNos;
    private String BannerPic;
    private int BannerId;
    /**
     * OpenProvinces and OpenProvinceIds are two independent strings; the class neither splits nor
     * aligns them, so code that pairs names with ids must parse both and match their counts
     * itself.
     */
    private String OpenProvinces;
    private String OpenProvinceIds;
    /**
     * FinishStatus is a String while EventStatus below is an int, so the two cannot be compared
     * directly without conversion.
     */
    private String FinishStatus;
    private String SmsSign;
    private String CompanySign;
    /**
     * PostBarUrl, WeboUrl and WeCartUrl are plain strings that are not validated as URLs and may
     * be null or empty.
     */
    private String PostBarUrl;
    private String WeboUrl;
    private String WeCartUrl;
    /**
     * CustomerCode and StatisticsCode are stored and returned verbatim, with no escaping or
     * trimming.
     */
    private String CustomerCode;
    private String StatisticsCode;
    private String QQ;
    private String QQGroup;
    private String StoreIconUrl;
    private int EventStatus;
    private int IosPayWay;
    /**
     * OpenIsOn is a flag stored separately from the Open*PageUrl and OpenHomePageName strings;
     * nothing checks that those strings are filled when the flag is true.
     */
    private boolean OpenIsOn;
    private String OpenHomePageName;
    private String OpenHomePageUrl;
    private String OpenLoginPageUrl;
    private String OpenLogoutPageUrl;
    private String OpenRegisterPageUrl;
    private String OpenUpgradePageUrl;
    /**
     * IncomeMoney, ExpenditureMoney and ExtractMoney are independent doubles; Balance is never
     * computed from them, so any relation between these totals must be enforced by whoever sets
     * them.
     */
    private double IncomeMoney;
    private double ExpenditureMoney;
    private double ExtractMoney;
    /**
     * SEOTitle, SEOKeywords and SEODescription are kept as raw text, with no length limit or
     * keyword splitting applied here.
     */
    private String SEOTitle;
    private String SEOKeywords;
    private String SEODescription;
    private int StoreType;
    private int VersionType;
    /**
     * IsDeleted, DeleterUserId and DeletionTime are set independently, so setting IsDeleted to
     * true leaves the id at 0 and the time at null unless their setters are also called.
     */
    private boolean IsDeleted;
    private int DeleterUserId;
    private String DeletionTime;
    /**
     * LastModificationTime and CreationTime, like DeletionTime, are unparsed strings, so ordering
     * records by these times requires the caller to parse them first.
     */
    private String LastModificationTime;
    private int LastModifierUserId;
    private String CreationTime;
    private int CreatorUserId;
    /**
     * Declared last but independent of field order; as an int it defaults to 0 for an instance
     * whose setter was never called.
     */
    private int Id;

    public String getStoreKey() {
        return StoreKey;
    }

    public void setStoreKey(String StoreKey) {
        this.StoreKey = StoreKey;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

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

    public String getBusinessHours() {
        return BusinessHours;
    }

    public void setBusinessHours(String BusinessHours) {
        this.BusinessHours = BusinessHours;
    }

    public String getOwner() {
        return Owner;
    }

    public void setOwner(String Owner) {
        this.Owner = Owner;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public int getManagerId() {
        return ManagerId;
    }

    public void setManagerId(int ManagerId) {
        this.ManagerId = ManagerId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public int getStoreTypeId() {
        return StoreTypeId;
    }

    public void setStoreTypeId(int StoreTypeId) {
        this.StoreTypeId = StoreTypeId;
    }

    public String getStoreLogo() {
        return StoreLogo;
    }

    public void setStoreLogo(String StoreLogo) {
        this.StoreLogo = StoreLogo;
    }

    public String getStoreAppLogo() {
        return StoreAppLogo;
    }

    public void setStoreAppLogo(String StoreAppLogo) {
        this.StoreAppLogo = StoreAppLogo;
    }

    public String getStoreUrl() {
        return StoreUrl;
    }

    public void setStoreUrl(String StoreUrl) {
        this.StoreUrl = StoreUrl;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getAccountCount() {
        return AccountCount;
    }

    public void setAccountCount(int AccountCount) {
        this.AccountCount = AccountCount;
    }

    public int getExpertCount() {
        return ExpertCount;
    }

    public void setExpertCount(int ExpertCount) {
        this.ExpertCount = ExpertCount;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double Balance) {
        this.Balance = Balance;
    }

    public double getStoreBalance() {
        return StoreBalance;
    }

    public void setStoreBalance(double StoreBalance) {
        this.StoreBalance = StoreBalance;
    }

    /**
     * Named isIsFreeze because the bean-style "is" prefix is joined to the capitalized field name
     * as it stands; the same applies to isOpenIsOn and isIsDeleted.
     */
    public boolean isIsFreeze() {
        return IsFreeze;
    }

    public void setIsFreeze(boolean IsFreeze) {
        this.IsFreeze = IsFreeze;
    }

    public String getFreezeDes() {
        return FreezeDes;
    }

    public void setFreezeDes(String FreezeDes) {
        this.FreezeDes = FreezeDes;
    }

    public int getVersionTypeId() {
        return VersionTypeId;
    }

    public void setVersionTypeId(int VersionTypeId) {
        this.VersionTypeId = VersionTypeId;
    }

    public String getCopyright() {
        return Copyright;
    }

    public void setCopyright(String Copyright) {
        this.Copyright = Copyright;
    }

    public String getExpiredTime() {
        return ExpiredTime;
    }

    public void setExpiredTime(String ExpiredTime) {
        this.ExpiredTime = ExpiredTime;
    }

    public double getTurnover() {
        return Turnover;
    }

    public void setTurnover(double Turnover) {
        this.Turnover = Turnover;
    }

    public int getOrderNos() {
        return OrderNos;
    }

    public void setOrderNos(int OrderNos) {
        this.OrderNos = OrderNos;
    }

    public String getBannerPic() {
        return BannerPic;
    }

    public void setBannerPic(String BannerPic) {
        this.BannerPic = BannerPic;
    }

    public int getBannerId() {
        return BannerId;
    }

    public void setBannerId(int BannerId) {
        this.BannerId = BannerId;
    }

    public String getOpenProvinces() {
        return OpenProvinces;
    }

    public void setOpenProvinces(String OpenProvinces) {
        this.OpenProvinces = OpenProvinces;
    }

    public String getOpenProvinceIds() {
        return OpenProvinceIds;
    }

    public void setOpenProvinceIds(String OpenProvinceIds) {
        this.OpenProvinceIds = OpenProvinceIds;
    }

    public String getFinishStatus() {
        return FinishStatus;
    }

    public void setFinishStatus(String FinishStatus) {
        this.FinishStatus = FinishStatus;
    }

    public String getSmsSign() {
        return SmsSign;
    }

    public void setSmsSign(String SmsSign) {
        this.SmsSign = SmsSign;
    }

    public String getCompanySign() {
        return CompanySign;
    }

    public void setCompanySign(String CompanySign) {
        this.CompanySign = CompanySign;
    }

    public String getPostBarUrl() {
        return PostBarUrl;
    }

    public void setPostBarUrl(String PostBarUrl) {
        this.PostBarUrl = PostBarUrl;
    }

    public String getWeboUrl() {
        return WeboUrl;
    }

    public void setWeboUrl(String WeboUrl) {
        this.WeboUrl = WeboUrl;
    }

    public String getWeCartUrl() {
        return WeCartUrl;
    }

    public void setWeCartUrl(String WeCartUrl) {
        this.WeCartUrl = WeCartUrl;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public String getStatisticsCode() {
        return StatisticsCode;
    }

    public void setStatisticsCode(String StatisticsCode) {
        this.StatisticsCode = StatisticsCode;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getQQGroup() {
        return QQGroup;
    }

    public void setQQGroup(String QQGroup) {
        this.QQGroup = QQGroup;
    }

    public String getStoreIconUrl() {
        return StoreIconUrl;
    }

    public void setStoreIconUrl(String StoreIconUrl) {
        this.StoreIconUrl = StoreIconUrl;
    }

    public int getEventStatus() {
        return EventStatus;
    }

    public void setEventStatus(int EventStatus) {
        this.EventStatus = EventStatus;
    }

    public int getIosPayWay() {
        return IosPayWay;
    }

    public void setIosPayWay(int IosPayWay) {
        this.IosPayWay = IosPayWay;
    }

    public boolean isOpenIsOn() {
        return OpenIsOn;
    }

    public void setOpenIsOn(boolean OpenIsOn) {
        this.OpenIsOn = OpenIsOn;
    }

    public String getOpenHomePageName() {
        return OpenHomePageName;
    }

    public void setOpenHomePageName(String OpenHomePageName) {
        this.OpenHomePageName = OpenHomePageName;
    }

    public String getOpenHomePageUrl() {
        return OpenHomePageUrl;
    }

    public void setOpenHomePageUrl(String OpenHomePageUrl) {
        this.OpenHomePageUrl = OpenHomePageUrl;
    }

    public String getOpenLoginPageUrl() {
        return OpenLoginPageUrl;
    }

    public void setOpenLoginPageUrl(String OpenLoginPageUrl) {
        this.OpenLoginPageUrl = OpenLoginPageUrl;
    }

    public String getOpenLogoutPageUrl() {
        return OpenLogoutPageUrl;
    }

    public void setOpenLogoutPageUrl(String OpenLogoutPageUrl) {
        this.OpenLogoutPageUrl = OpenLogoutPageUrl;
    }

    public String getOpenRegisterPageUrl() {
        return OpenRegisterPageUrl;
    }

    public void setOpenRegisterPageUrl(String OpenRegisterPageUrl) {
        this.OpenRegisterPageUrl = OpenRegisterPageUrl;
    }

    public String getOpenUpgradePageUrl() {
        return OpenUpgradePageUrl;
    }

    public void setOpenUpgradePageUrl(String OpenUpgradePageUrl) {
        this.OpenUpgradePageUrl = OpenUpgradePageUrl;
    }

    public double getIncomeMoney() {
        return IncomeMoney;
    }

    public void setIncomeMoney(double IncomeMoney) {
        this.IncomeMoney = IncomeMoney;
    }

    public double getExpenditureMoney() {
        return ExpenditureMoney;
    }

    public void setExpenditureMoney(double ExpenditureMoney) {
        this.ExpenditureMoney = ExpenditureMoney;
    }

    public double getExtractMoney() {
        return ExtractMoney;
    }

    public void setExtractMoney(double ExtractMoney) {
        this.ExtractMoney = ExtractMoney;
    }

    public String getSEOTitle() {
        return SEOTitle;
    }

    public void setSEOTitle(String SEOTitle) {
        this.SEOTitle = SEOTitle;
    }

    public String getSEOKeywords() {
        return SEOKeywords;
    }

    public void setSEOKeywords(String SEOKeywords) {
        this.SEOKeywords = SEOKeywords;
    }

    public String getSEODescription() {
        return SEODescription;
    }

    public void setSEODescription(String SEODescription) {
        this.SEODescription = SEODescription;
    }

    public int getStoreType() {
        return StoreType;
    }

    public void setStoreType(int StoreType) {
        this.StoreType = StoreType;
    }

    public int getVersionType() {
        return VersionType;
    }

    public void setVersionType(int VersionType) {
        this.VersionType = VersionType;
    }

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

    /**
     * Returns the int Id, which is 0 on any instance whose setId was never called.
     */
    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

}
