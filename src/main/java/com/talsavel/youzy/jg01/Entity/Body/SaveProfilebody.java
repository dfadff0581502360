/*
 * Request body setting a student's picture by PictureId and PictureUrl, all as Strings. Picture
 * carries its id as an int, so that id must be converted to text first.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 保存头像
 */
public class SaveProfilebody {
    private String StudentId;
    private String PictureId;
    private String PictureUrl;

    public SaveProfilebody(String studentId, String pictureId, String pictureUrl) {
        this.StudentId = studentId;
        this.PictureId = pictureId;
        this.PictureUrl = pictureUrl;
    }
}
