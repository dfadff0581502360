/*
 * Read-only home banner item holding a Title, a LinkUrl and a PictureUrl, exposed only through
 * getters.
 */
package com.talsavel.youzy.jg01.Entity.Home;

/**
 * 首页轮播图
 */
public class bannerDto {
    private String Title;
    private String LinkUrl;
    private String PictureUrl;

    public String getTitle() {
        return Title;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }
}
