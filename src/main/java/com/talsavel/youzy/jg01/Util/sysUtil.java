/*
 * Normalizes report URLs for WebView loading and builds a minute-based MD5 request signature.
 * urlEvaluationFormat trims the URL, unescapes &amp; and adds http only when no scheme is present,
 * so applying it twice gives the same result. youzySign hashes a fixed prefix plus the current
 * minute through md5.
 */
package com.talsavel.youzy.jg01.Util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 系统工具：测评报告地址格式化、接口签名
 */
public class sysUtil {

    private static final String SIGN_PREFIX = "YouzyApp_";

    /**
     * 测评报告地址格式化：去掉空白和HTML转义的&amp;，补全协议，使WebView能直接加载。
     * 对已格式化的地址再次调用结果不变（页面内的链接也经过这里）。
     *
     * @param url 服务器返回的报告地址
     * @return 可加载的地址，空地址返回""
     */
    public static String urlEvaluationFormat(String url) {
        if (url == null) {
            return "";
        }
        String result = url.trim().replace("&amp;", "&");
        if (result.length() == 0) {
            return "";
        }
        // Protocol-relative addresses get only "http:" so they do not end up with extra slashes.
        if (result.startsWith("//")) {
            return "http:" + result;
        }
        String lower = result.toLowerCase();
        if (lower.contains("://") || lower.startsWith("javascript:") || lower.startsWith("about:")
                || lower.startsWith("data:") || lower.startsWith("file:") || lower.startsWith("mailto:")
                || lower.startsWith("tel:") || result.startsWith("/")) {
            return result;
        }
        return "http://" + result;
    }

    /**
     * 请求头YouzyApp_Sign的值：以分钟为单位的时间戳加前缀，取MD5（32位小写）
     *
     * @return 签名
     */
    public static String youzySign() {
        // This is whole minutes since the epoch, so every call within one minute gives the same
        // sign. For example, 120000 ms gives 2 and hashes "YouzyApp_2".
        long minutes = System.currentTimeMillis() / 60000L;
        return md5(SIGN_PREFIX + minutes);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                String hex = Integer.toHexString(b & 0xff);
                // Pads single-digit bytes so the result is always 32 hex characters; 0x0a gives
                // "0a".
                if (hex.length() == 1) {
                    builder.append('0');
                }
                builder.append(hex);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
