/*
 * Request body for binding a mobile number. It holds the mobile, card number and card password, a
 * new password, status, store id and code, all as Strings set once at construction.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 绑定手机号
 */
public class BindMobileInput {
    private String Mobile;
    private String CardNo;
    private String CardPass;
    private String NewPassword;
    private String Status;
    private String StoreId;
    private String Code;

    /**
     * Every field is a String, including Status and StoreId, so numeric values must be converted
     * to text by the caller.
     */
    public BindMobileInput(String mobile, String cardNo, String cardPass, String newPassword, String status, String storeId, String code) {
        this.Mobile = mobile;
        this.CardNo = cardNo;
        this.CardPass = cardPass;
        this.NewPassword = newPassword;
        this.Status = status;
        this.StoreId = storeId;
        this.Code = code;
    }
}
