/*
 * Bundles two independent lists: CSPBathsBean entries pairing an int Batch with a BatchName, and
 * CollegeUCodesBean entries pairing a UCode string with a CollegeName. Nothing links the two
 * lists, and each setter stores the reference it is given.
 */
package com.talsavel.youzy.jg01.Entity.School;

import java.util.List;

/**
 * 学校批次编码
 */
public class CollegeBathsAndUCodes {

    private List<CSPBathsBean> CSPBaths;
    private List<CollegeUCodesBean> CollegeUCodes;

    public List<CSPBathsBean> getCSPBaths() {
        return CSPBaths;
    }

    public void setCSPBaths(List<CSPBathsBean> CSPBaths) {
        this.CSPBaths = CSPBaths;
    }

    public List<CollegeUCodesBean> getCollegeUCodes() {
        return CollegeUCodes;
    }

    public void setCollegeUCodes(List<CollegeUCodesBean> CollegeUCodes) {
        this.CollegeUCodes = CollegeUCodes;
    }

    /**
     * Batch and BatchName are set separately, so a bean may carry a number and a name that do not
     * match; nothing here checks them.
     */
    public static class CSPBathsBean {
        private int Batch;
        private String BatchName;

        public int getBatch() {
            return Batch;
        }

        public void setBatch(int Batch) {
            this.Batch = Batch;
        }

        public String getBatchName() {
            return BatchName;
        }

        public void setBatchName(String BatchName) {
            this.BatchName = BatchName;
        }
    }

    public static class CollegeUCodesBean {
        /**
         * UCode is a String here and no int UCodeId accompanies it.
         */
        private String UCode;
        private String CollegeName;

        public String getUCode() {
            return UCode;
        }

        public void setUCode(String UCode) {
            this.UCode = UCode;
        }

        public String getCollegeName() {
            return CollegeName;
        }

        public void setCollegeName(String CollegeName) {
            this.CollegeName = CollegeName;
        }
    }
}
