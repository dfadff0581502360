/*
 * Registration request body holding the mobile, password, real name, mobile auth code, source and
 * store id. All are Strings assigned once in the constructor.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 注册
 */
public class RegisterBody {
    private String Mobile;
    private String Password;
    private String RealName;
    private String MobileAuthCode;
    private String Source;
    private String StoreId;

    public RegisterBody(String mobile, String password, String realName, String mobileAuthCode, String source, String storeId) {
        this.Mobile = mobile;
        this.Password = password;
        this.RealName = realName;
        this.MobileAuthCode = mobileAuthCode;
        this.Source = source;
        this.StoreId = storeId;
    }
}
