/*
 * Request body naming the mobile number and store id for sending an auth code.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 发送验证码
 */
public class SendAccountAuthCodeInput {
    private String Mobile;
    private String StoreId;

    public SendAccountAuthCodeInput(String mobile, String storeId) {
        this.Mobile = mobile;
        this.StoreId = storeId;
    }
}
