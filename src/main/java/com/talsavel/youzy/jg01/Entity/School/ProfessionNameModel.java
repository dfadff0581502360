/*
 * Plain holder for an id, a name, an int ProfessionEnter and a nested list of
 * ProfessionDetailModel entries, all set and read through accessors with no logic.
 */
package com.talsavel.youzy.jg01.Entity.School;

import java.util.List;

public class ProfessionNameModel {


    /**
     * Id : 98
     * ProfessionName : 教育学类
     */

    private int Id;
    private String ProfessionName;

    public List<ProfessionDetailModel> getProfessionDetailModel() {
        return ProfessionDetailModel;
    }

    public void setProfessionDetailModel(List<ProfessionDetailModel> professionDetailModel) {
        // The parameter differs from the field only in case, so the plain assignment targets the
        // field.
        ProfessionDetailModel = professionDetailModel;
    }

    /**
     * The field shares its name with its element type; in expressions the name means the field,
     * and in type positions it means the class.
     */
    private List<ProfessionDetailModel> ProfessionDetailModel;

    private int ProfessionEnter;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getProfessionName() {
        return ProfessionName;
    }

    public void setProfessionName(String ProfessionName) {
        this.ProfessionName = ProfessionName;
    }

    public int getProfessionEnter() {
        return ProfessionEnter;
    }

    public void setProfessionEnter(int ProfessionEnter) {
        this.ProfessionEnter = ProfessionEnter;
    }
}
