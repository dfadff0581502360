/*
 * Models a three-level tree: the outer object holds two counts and a list of AcademyModelBean,
 * each holding a name and a list of DepartmenModelBean, each of which holds two strings. The
 * counts are stored apart from the lists, so nothing here keeps AcademyCount equal to the
 * AcademyModel size or DepartmentCount equal to the total of departments across academies.
 */
package com.talsavel.youzy.jg01.Entity.School;

import java.util.List;

public class BriefDepartmentDto {

    private int AcademyCount;
    private int DepartmentCount;
    private List<AcademyModelBean> AcademyModel;

    public int getAcademyCount() {
        return AcademyCount;
    }

    public void setAcademyCount(int AcademyCount) {
        this.AcademyCount = AcademyCount;
    }

    public int getDepartmentCount() {
        return DepartmentCount;
    }

    public void setDepartmentCount(int DepartmentCount) {
        this.DepartmentCount = DepartmentCount;
    }

    public List<AcademyModelBean> getAcademyModel() {
        return AcademyModel;
    }

    public void setAcademyModel(List<AcademyModelBean> AcademyModel) {
        this.AcademyModel = AcademyModel;
    }

    /**
     * Static nested class, so instances need no enclosing BriefDepartmentDto and can be created on
     * their own.
     */
    public static class AcademyModelBean {
        private String AcademyName;
        private List<DepartmenModelBean> DepartmenModel;

        public String getAcademyName() {
            return AcademyName;
        }

        public void setAcademyName(String AcademyName) {
            this.AcademyName = AcademyName;
        }

        public List<DepartmenModelBean> getDepartmenModel() {
            return DepartmenModel;
        }

        public void setDepartmenModel(List<DepartmenModelBean> DepartmenModel) {
            this.DepartmenModel = DepartmenModel;
        }

        public static class DepartmenModelBean {
            private String DepartmentName;
            /**
             * AdultExamination is a String, not a boolean; the class stores whatever text it is
             * given.
             */
            private String AdultExamination;

            public String getDepartmentName() {
                return DepartmentName;
            }

            public void setDepartmentName(String DepartmentName) {
                this.DepartmentName = DepartmentName;
            }

            public String getAdultExamination() {
                return AdultExamination;
            }

            public void setAdultExamination(String AdultExamination) {
                this.AdultExamination = AdultExamination;
            }
        }
    }
}
