/*
 * Converts raw values into display text: zero-like values become a dash or an empty string, and
 * purchase type codes 1 to 6 map to a product name and a businessType code, with a fallback for
 * any other code.
 */
package com.talsavel.youzy.jg01.Util;

public class StringUtil {

    public static String getStringtoZero(String strString) {
        // Only the exact text "0" becomes "-"; any other string, including the empty one, is
        // returned unchanged.
        return strString.equals("0") ? "-" : strString;
    }

    public static String getStringtoZero(int value) {
        return value == 0 ? "-" : value + "";
    }

    public static String getEmpty(String string) {
        // null and "0" both become the empty string; anything else comes back as given.
        if (string == null)
            string = "";
        else if (string.equals("0"))
            string = "";
        else if (string.equals(""))
            string = "";
        return string;
    }

    public static String getChooseLevel(String string) {
        // null and a lone comma become the empty string.
        if (string == null)
            string = "";
        else if (string.equals(","))
            string = "";
        else if (string.equals(""))
            string = "";
        return string;
    }

    //商品名称
    public static String getServiceName(int type) {
        String string;
        // Types 1 to 6 each name a specific report; any other value gets the generic report name.
        switch (type) {
            case 1:
                string = "购买自我控制能力的完整报告";
                break;
            case 2:
                string = "购买学习倦怠的完整报告";
                break;
            case 3:
                string = "购买考试心理与行为的完整报告";
                break;
            case 4:
                string = "购买学习能力自我诊断的完整报告";
                break;
            case 5:
                string = "购买学业拖延的完整报告";
                break;
            case 6:
                string = "购买家庭教育方式的完整报告";
                break;

            default:
                string = "购买完整报告";
                break;
        }
        return string;
    }

    //商品businessType型
    public static String getBusinessType(int type) {
        String string;
        // Types 1 to 6 map to "10" through "15"; any other type falls back to "10", the same code
        // as type 1, so type 4 gives "13" and type 9 gives "10".
        switch (type) {
            case 1:
                string = "10";
                break;
            case 2:
                string = "11";
                break;
            case 3:
                string = "12";
                break;
            case 4:
                string = "13";
                break;
            case 5:
                string = "14";
                break;
            case 6:
                string = "15";
                break;
            default:
                string = "10";
                break;
        }
        return string;
    }

}
