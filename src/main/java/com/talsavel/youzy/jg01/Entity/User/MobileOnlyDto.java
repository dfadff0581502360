/*
 * Wraps one boolean flag that reads false until setIsExist is called with true.
 */
package com.talsavel.youzy.jg01.Entity.User;

public class MobileOnlyDto {

    private boolean IsExist;

    public boolean isIsExist() {
        return IsExist;
    }

    public void setIsExist(boolean IsExist) {
        this.IsExist = IsExist;
    }
}
