/*
 * Prepares server HTML for a WebView by adding a UTF-8 charset, a device-width viewport and CSS
 * that limits images to the screen width and wraps long words. A full document gets this block
 * inserted right after its opening head tag. Anything else, including null read as empty, is
 * wrapped in a new html, head and body shell.
 */
package com.talsavel.youzy.jg01.Util.HtmlFormat;

/**
 * 服务器返回的HTML内容格式化，图片宽度适配屏幕
 */
public class HtmlFormat {

    private static final String HEAD = "<meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
            + "<style type=\"text/css\">"
            + "img{max-width:100% !important;height:auto !important;}"
            + "body{word-wrap:break-word;}"
            + "</style>";

    /**
     * 包装HTML内容，使图片不超过屏幕宽度
     *
     * @param html 服务器返回的HTML
     * @return 可交给WebView.loadDataWithBaseURL的完整HTML
     */
    public static String getNewContent(String html) {
        if (html == null) {
            html = "";
        }
        String lower = html.toLowerCase();
        // The search runs on a lowercased copy, so <HEAD> also matches, and "<head " catches a
        // head tag with attributes. For example, "<html><HEAD><title>" gives head 6 and headEnd
        // 11, so the block goes in just before <title>.
        int head = lower.indexOf("<head>");
        if (head < 0) {
            head = lower.indexOf("<head ");
        }
        if (head >= 0) {
            // 已是完整的HTML文档：样式插入到<head>中
            int headEnd = lower.indexOf('>', head);
            if (headEnd >= 0) {
                StringBuilder builder = new StringBuilder(html.length() + HEAD.length());
                builder.append(html, 0, headEnd + 1);
                builder.append(HEAD);
                builder.append(html, headEnd + 1, html.length());
                return builder.toString();
            }
        }
        StringBuilder builder = new StringBuilder(html.length() + HEAD.length() + 64);
        builder.append("<html><head>");
        builder.append(HEAD);
        builder.append("</head><body>");
        builder.append(html);
        builder.append("</body></html>");
        return builder.toString();
    }
}
