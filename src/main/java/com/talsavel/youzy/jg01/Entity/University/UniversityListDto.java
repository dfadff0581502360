/*
 * College list item holding CollegeId, CnName, Hits, a nested logo with a picture URL, and the
 * Levevs list of strings. Both this class and LogoBean implement Serializable so an item can go
 * through Java serialization. For that to work, the list held in Levevs must itself be
 * serializable at runtime.
 */
package com.talsavel.youzy.jg01.Entity.University;

import java.io.Serializable;
import java.util.List;

/**
 * 院校列表项
 */
public class UniversityListDto implements Serializable {
    private int CollegeId;
    private String CnName;
    private int Hits;
    private LogoBean Logo;
    private List<String> Levevs;

    public int getCollegeId() {
        return CollegeId;
    }

    public String getCnName() {
        return CnName;
    }

    public int getHits() {
        return Hits;
    }

    public LogoBean getLogo() {
        return Logo;
    }

    public List<String> getLevevs() {
        return Levevs;
    }

    /**
     * This class is static, so it holds no reference to an outer instance and serializes on its
     * own.
     */
    public static class LogoBean implements Serializable {
        private String PictureUrl;

        public String getPictureUrl() {
            return PictureUrl;
        }
    }
}
