/*
 * Uploaded picture as returned, with an int id and a URL; SaveProfilebody takes both of these as
 * Strings.
 */
package com.talsavel.youzy.jg01.Entity;

/**
 * 上传后的图片
 */
public class Picture {
    private int PictureId;
    private String PictureUrl;

    public int getPictureId() {
        return PictureId;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }
}
