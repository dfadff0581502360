/*
 * Checks a mainland mobile number against one regex after trimming surrounding spaces; null
 * returns false.
 */
package com.talsavel.youzy.jg01.Util;

import java.util.regex.Pattern;

/**
 * 正则校验工具
 */
public class RegexValidateUtil {

    /**
     * 中国大陆11位手机号码：1开头，第二位3-9
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 验证手机号码
     *
     * @param mobileNumber 手机号码
     * @return 是否为正确的手机号码
     */
    public static boolean checkMobileNumber(String mobileNumber) {
        if (mobileNumber == null) {
            return false;
        }
        // Trimming lets padded input pass, but the pattern needs exactly 11 digits, so 10 or 12
        // digits fail.
        return MOBILE.matcher(mobileNumber.trim()).matches();
    }
}
