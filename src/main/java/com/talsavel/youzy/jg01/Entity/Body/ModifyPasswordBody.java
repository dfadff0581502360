/*
 * Password-change request body holding the mobile, old password and new password. They are fixed
 * at construction and cannot be read back.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 修改密码
 */
public class ModifyPasswordBody {
    private String Mobile;
    private String OldPassword;
    private String NewPassword;

    public ModifyPasswordBody(String mobile, String oldPassword, String newPassword) {
        this.Mobile = mobile;
        this.OldPassword = oldPassword;
        this.NewPassword = newPassword;
    }
}
