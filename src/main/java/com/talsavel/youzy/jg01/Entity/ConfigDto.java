/*
 * Serializable bean that holds a set of app configuration values, all as strings except the
 * numeric StoreId. It has one getter and setter per field, and a toString that lists every field,
 * with no logic or checks of its own.
 */
package com.talsavel.youzy.jg01.Entity;

import java.io.Serializable;

public class ConfigDto implements Serializable{
	/**
	 * The fixed serialVersionUID keeps serialized instances readable after compatible changes to
	 * this class; if it is removed, Java derives one from the class shape, and any field change
	 * would then break old data.
	 */
	private static final long serialVersionUID = -492733517206205756L;
	/**
	 * An int defaults to 0 when never set, unlike the String fields below, which stay null.
	 */
	private int StoreId;
	private String LatestVersion;
	private String UpdateUrl;
	private String UpdateVersions;
	private String BasicPackage;
	private String BasicLabel;
	private String BasicICon;
	private String ShareAppKey;
	private String QQAppId;
	private String QQAppKey;
	private String WeixinAppId;
	private String WeixinAppSecret;
	private String PushAppKey;
	private String PushMasterSecret;
	private String WeixinPayMCHID;
	private String WeixinPayAPIKey;
	private String WeixinPayCallback;
	private String AlipayPartner;
	private String AlipaySeller;
	private String AlipayCallback;
	private String AlipayRSAPrivate;
	private String HotLines;
	/**
	 * Provinces and ProvinceIds are each a single String; any splitting into separate entries is
	 * left to callers.
	 */
	private String Provinces;
	private String ProvinceIds;
	private String DomainName;
	/**
	 * CreationTime is kept as a String and is never parsed into a date here.
	 */
	private String CreationTime;

	public int getStoreId() {
		return StoreId;
	}
	/**
	 * Setters store values as given, with no null, empty or format checks.
	 */
	public void setStoreId(int StoreId) {
		this.StoreId = StoreId;
	}
	public String getLatestVersion() {
		return LatestVersion;
	}
	public void setLatestVersion(String LatestVersion) {
		this.LatestVersion = LatestVersion;
	}
	public String getUpdateUrl() {
		return UpdateUrl;
	}
	public void setUpdateUrl(String UpdateUrl) {
		this.UpdateUrl = UpdateUrl;
	}
	public String getUpdateVersions() {
		return UpdateVersions;
	}
	public void setUpdateVersions(String UpdateVersions) {
		this.UpdateVersions = UpdateVersions;
	}
	public String getBasicPackage() {
		return BasicPackage;
	}
	public void setBasicPackage(String BasicPackage) {
		this.BasicPackage = BasicPackage;
	}
	public String getBasicLabel() {
		return BasicLabel;
	}
	public void setBasicLabel(String BasicLabel) {
		this.BasicLabel = BasicLabel;
	}
	public String getBasicICon() {
		return BasicICon;
	}
	public void setBasicICon(String BasicICon) {
		this.BasicICon = BasicICon;
	}
	public String getShareAppKey() {
		return ShareAppKey;
	}
	public void setShareAppKey(String ShareAppKey) {
		this.ShareAppKey = ShareAppKey;
	}
	public String getQQAppId() {
		return QQAppId;
	}
	public void setQQAppId(String QQAppId) {
		this.QQAppId = QQAppId;
	}
	public String getQQAppKey() {
		return QQAppKey;
	}
	public void setQQAppKey(String QQAppKey) {
		this.QQAppKey = QQAppKey;
	}
	public String getWeixinAppId() {
		return WeixinAppId;
	}
	public void setWeixinAppId(String WeixinAppId) {
		this.WeixinAppId = WeixinAppId;
	}
	public String getWeixinAppSecret() {
		return WeixinAppSecret;
	}
	public void setWeixinAppSecret(String WeixinAppSecret) {
		this.WeixinAppSecret = WeixinAppSecret;
	}
	public String getPushAppKey() {
		return PushAppKey;
	}
	public void setPushAppKey(String PushAppKey) {
		this.PushAppKey = PushAppKey;
	}
	public String getPushMasterSecret() {
		return PushMasterSecret;
	}
	public void setPushMasterSecret(String PushMasterSecret) {
		this.PushMasterSecret = PushMasterSecret;
	}
	public String getWeixinPayMCHID() {
		return WeixinPayMCHID;
	}
	public void setWeixinPayMCHID(String WeixinPayMCHID) {
		this.WeixinPayMCHID = WeixinPayMCHID;
	}
	public String getWeixinPayAPIKey() {
		return WeixinPayAPIKey;
	}
	public void setWeixinPayAPIKey(String WeixinPayAPIKey) {
		this.WeixinPayAPIKey = WeixinPayAPIKey;
	}
	public String getWeixinPayCallback() {
		return WeixinPayCallback;
	}
	public void setWeixinPayCallback(String WeixinPayCallback) {
		this.WeixinPayCallback = WeixinPayCallback;
	}
	public String getAlipayPartner() {
		return AlipayPartner;
	}
	public void setAlipayPartner(String AlipayPartner) {
		this.AlipayPartner = AlipayPartner;
	}
	public String getAlipaySeller() {
		return AlipaySeller;
	}
	public void setAlipaySeller(String AlipaySeller) {
		this.AlipaySeller = AlipaySeller;
	}
	public String getAlipayCallback() {
		return AlipayCallback;
	}
	public void setAlipayCallback(String AlipayCallback) {
		this.AlipayCallback = AlipayCallback;
	}
	public String getAlipayRSAPrivate() {
		return AlipayRSAPrivate;
	}
	public void setAlipayRSAPrivate(String AlipayRSAPrivate) {
		this.AlipayRSAPrivate = AlipayRSAPrivate;
	}
	public String getHotLines() {
		return HotLines;
	}
	public void setHotLines(String HotLines) {
		this.HotLines = HotLines;
	}
	public String getProvinces() {
		return Provinces;
	}
	public void setProvinces(String Provinces) {
		this.Provinces = Provinces;
	}
	public String getProvinceIds() {
		return ProvinceIds;
	}
	public void setProvinceIds(String ProvinceIds) {
		this.ProvinceIds = ProvinceIds;
	}
	public String getDomainName() {
		return DomainName;
	}
	public void setDomainName(String DomainName) {
		this.DomainName = DomainName;
	}
	public String getCreationTime() {
		return CreationTime;
	}
	public void setCreationTime(String CreationTime) {
		this.CreationTime = CreationTime;
	}
	/**
	 * Lists all fields in declaration order; StoreId is unquoted and string values are wrapped in
	 * single quotes. A null LatestVersion prints as LatestVersion='null', and a new object prints
	 * StoreId=0.
	 */
	@Override
	public String toString() {
		return "ConfigDto{" +
				"StoreId=" + StoreId +
				", LatestVersion='" + LatestVersion + '\'' +
				", UpdateUrl='" + UpdateUrl + '\'' +
				", UpdateVersions='" + UpdateVersions + '\'' +
				", BasicPackage='" + BasicPackage + '\'' +
				", BasicLabel='" + BasicLabel + '\'' +
				", BasicICon='" + BasicICon + '\'' +
				", ShareAppKey='" + ShareAppKey + '\'' +
				", QQAppId='" + QQAppId + '\'' +
				", QQAppKey='" + QQAppKey + '\'' +
				", WeixinAppId='" + WeixinAppId + '\'' +
				", WeixinAppSecret='" + WeixinAppSecret + '\'' +
				", PushAppKey='" + PushAppKey + '\'' +
				", PushMasterSecret='" + PushMasterSecret + '\'' +
				", WeixinPayMCHID='" + WeixinPayMCHID + '\'' +
				", WeixinPayAPIKey='" + WeixinPayAPIKey + '\'' +
				", WeixinPayCallback='" + WeixinPayCallback + '\'' +
				", AlipayPartner='" + AlipayPartner + '\'' +
				", AlipaySeller='" + AlipaySeller + '\'' +
				", AlipayCallback='" + AlipayCallback + '\'' +
				", AlipayRSAPrivate='" + AlipayRSAPrivate + '\'' +
				", HotLines='" + HotLines + '\'' +
				", Provinces='" + Provinces + '\'' +
				", ProvinceIds='" + ProvinceIds + '\'' +
				", DomainName='" + DomainName + '\'' +
				", CreationTime='" + CreationTime + '\'' +
				'}';
	}
}
