/*
 * Version update info holding LatestVersion, UpdateVersions and UpdateUrl as Strings, exposed only
 * through getters.
 */
package com.talsavel.youzy.jg01.Entity;

/**
 * 版本更新信息
 */
public class UpDateDto {
    private String LatestVersion;
    private String UpdateVersions;
    private String UpdateUrl;

    public String getLatestVersion() {
        return LatestVersion;
    }

    public String getUpdateVersions() {
        return UpdateVersions;
    }

    public String getUpdateUrl() {
        return UpdateUrl;
    }
}
