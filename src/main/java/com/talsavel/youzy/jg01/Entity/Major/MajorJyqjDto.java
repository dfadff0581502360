/*
 * Holds employment outlook data for a major in three parts: a salary record with ten yearly string
 * values, a list of industries and a list of cities, each entry with a Ratio share. The two list
 * entry types implement Comparable on Ratio, so callers can order them with standard library
 * sorting. The outer class only stores and returns the references it is given.
 */
package com.talsavel.youzy.jg01.Entity.Major;

import java.util.List;

public class MajorJyqjDto {
    private SalaryEntity Salary;
    private List<IndustrysEntity> Industrys;
    private List<CitysEntity> Citys;

    public void setSalary(SalaryEntity Salary) {
        this.Salary = Salary;
    }

    public void setIndustrys(List<IndustrysEntity> Industrys) {
        this.Industrys = Industrys;
    }

    public void setCitys(List<CitysEntity> Citys) {
        this.Citys = Citys;
    }

    public SalaryEntity getSalary() {
        return Salary;
    }

    public List<IndustrysEntity> getIndustrys() {
        return Industrys;
    }

    public List<CitysEntity> getCitys() {
        return Citys;
    }

    /**
     * Ten separate fields rather than an array, so code that walks the years must call each getter
     * from getYear1 to getYear10 by name.
     */
    public static class SalaryEntity {
        private String Year1;
        private String Year2;
        private String Year3;
        private String Year4;
        private String Year5;
        private String Year6;
        private String Year7;
        private String Year8;
        private String Year9;
        private String Year10;

        public void setYear1(String Year1) {
            this.Year1 = Year1;
        }

        public void setYear2(String Year2) {
            this.Year2 = Year2;
        }

        public void setYear3(String Year3) {
            this.Year3 = Year3;
        }

        public void setYear4(String Year4) {
            this.Year4 = Year4;
        }

        public void setYear5(String Year5) {
            this.Year5 = Year5;
        }

        public void setYear6(String Year6) {
            this.Year6 = Year6;
        }

        public void setYear7(String Year7) {
            this.Year7 = Year7;
        }

        public void setYear8(String Year8) {
            this.Year8 = Year8;
        }

        public void setYear9(String Year9) {
            this.Year9 = Year9;
        }

        public void setYear10(String Year10) {
            this.Year10 = Year10;
        }

        public String getYear1() {
            return Year1;
        }

        public String getYear2() {
            return Year2;
        }

        public String getYear3() {
            return Year3;
        }

        public String getYear4() {
            return Year4;
        }

        public String getYear5() {
            return Year5;
        }

        public String getYear6() {
            return Year6;
        }

        public String getYear7() {
            return Year7;
        }

        public String getYear8() {
            return Year8;
        }

        public String getYear9() {
            return Year9;
        }

        public String getYear10() {
            return Year10;
        }
    }

    public static class IndustrysEntity implements Comparable<IndustrysEntity> {
        private String IndName;
        private Double Ratio;

        public void setIndName(String IndName) {
            this.IndName = IndName;
        }

        public void setRatio(Double Ratio) {
            this.Ratio = Ratio;
        }

        public String getIndName() {
            return IndName;
        }

        public Double getRatio() {
            return Ratio;
        }

        /**
         * Delegates to Double.compareTo, giving ascending order by Ratio: 0.1 sorts before 0.35,
         * and NaN sorts after every number. A null Ratio on either side throws
         * NullPointerException, so every entry needs Ratio set before sorting. To put the largest
         * share first, sort with a reversed comparator.
         */
        @Override
        public int compareTo(IndustrysEntity another) {
            return getRatio().compareTo(another.getRatio());
        }
    }

    public static class CitysEntity implements Comparable<CitysEntity> {
        /**
         * Carries both _Ratio and Ratio, and only Ratio takes part in compareTo.
         */
        private String LocName;
        private Double _Ratio;
        /**
         * LocX and LocY are strings, so any coordinate arithmetic needs parsing first.
         */
        private String LocY;
        private Double Ratio;
        private String LocX;

        public void setLocName(String LocName) {
            this.LocName = LocName;
        }

        public void set_Ratio(Double _Ratio) {
            this._Ratio = _Ratio;
        }

        public void setLocY(String LocY) {
            this.LocY = LocY;
        }

        public void setRatio(Double Ratio) {
            this.Ratio = Ratio;
        }

        public void setLocX(String LocX) {
            this.LocX = LocX;
        }

        public String getLocName() {
            return LocName;
        }

        public Double get_Ratio() {
            return _Ratio;
        }

        public String getLocY() {
            return LocY;
        }

        public Double getRatio() {
            return Ratio;
        }

        public String getLocX() {
            return LocX;
        }

        /**
         * Orders by Ratio alone, the same way as IndustrysEntity. equals is not overridden, so a
         * sorted set or map treats two cities with equal Ratio as one and keeps only the first.
         */
        @Override
        public int compareTo(CitysEntity another) {
            return getRatio().compareTo(another.getRatio());
        }
    }
}
