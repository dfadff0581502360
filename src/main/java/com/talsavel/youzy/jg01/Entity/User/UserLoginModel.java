/*
 * Pairs a login-type String with a UserInfoDto held as Student; both start null, and the setters
 * store whatever is passed without checks.
 */
package com.talsavel.youzy.jg01.Entity.User;

public class UserLoginModel {

    private String LoginType;
    private UserInfoDto Student;

    public String getLoginType() {
        return LoginType;
    }

    public void setLoginType(String LoginType) {
        this.LoginType = LoginType;
    }

    public UserInfoDto getStudent() {
        return Student;
    }

    public void setStudent(UserInfoDto Student) {
        this.Student = Student;
    }

}
