/*
 * Bundles three typed lists, of SchoolSDto, UniversityListDto and MajorListDto entries, with three
 * untyped Object slots into one carrier. It has no logic, and every field stays null until its
 * setter runs.
 */
package com.talsavel.youzy.jg01.Entity.Global;

import com.talsavel.youzy.jg01.Entity.Major.MajorListDto;
import com.talsavel.youzy.jg01.Entity.University.SchoolSDto;
import com.talsavel.youzy.jg01.Entity.University.UniversityListDto;

import java.util.List;

public class GlobalDto {
    private List<SchoolSDto> APTestList;
    private List<UniversityListDto> Colleges;
    /**
     * Typed as Object, like QuestionModels and Videos, so readers must check and cast whatever was
     * stored here.
     */
    private Object ExpertArticles;
    private List<MajorListDto> Majors;
    private Object QuestionModels;
    private Object Videos;
    public List<UniversityListDto> getColleges() {
        return Colleges;
    }
    public void setColleges(List<UniversityListDto> colleges) {
        Colleges = colleges;
    }
    public Object getVideos() {
        return Videos;
    }
    public void setVideos(Object videos) {
        Videos = videos;
    }
    public Object getExpertArticles() {
        return ExpertArticles;
    }
    public void setExpertArticles(Object expertArticles) {
        ExpertArticles = expertArticles;
    }
    public List<MajorListDto> getMajors() {
        return Majors;
    }
    public void setMajors(List<MajorListDto> majors) {
        Majors = majors;
    }
    public Object getQuestionModels() {
        return QuestionModels;
    }
    public void setQuestionModels(Object questionModels) {
        QuestionModels = questionModels;
    }
    /**
     * The name starts with two capitals, so JavaBeans introspection keeps this property as
     * APTestList, while getColleges yields colleges.
     */
    public List<SchoolSDto> getAPTestList() {
        return APTestList;
    }
    public void setAPTestList(List<SchoolSDto> APTestList) {
        this.APTestList = APTestList;
    }

}
