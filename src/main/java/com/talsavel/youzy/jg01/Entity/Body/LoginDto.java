/*
 * Login request body holding the username, password and store id as Strings, set only through the
 * constructor.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 登录
 */
public class LoginDto {
    private String Username;
    private String Password;
    private String StoreId;

    public LoginDto(String username, String password, String storeId) {
        this.Username = username;
        this.Password = password;
        this.StoreId = storeId;
    }
}
