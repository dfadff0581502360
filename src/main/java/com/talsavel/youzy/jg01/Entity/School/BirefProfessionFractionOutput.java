/*
 * Wraps a list of BirefProfessionFractionDto records in one object; the setter stores the list
 * reference as given and the getter returns it, null until set.
 */
package com.talsavel.youzy.jg01.Entity.School;

import java.util.List;

public class BirefProfessionFractionOutput {
    private List<BirefProfessionFractionDto> BirefProfessionFractionModel;

    public List<BirefProfessionFractionDto> getBirefProfessionFractionModel() {
        return BirefProfessionFractionModel;
    }

    public void setBirefProfessionFractionModel(List<BirefProfessionFractionDto> birefProfessionFractionModel) {
        BirefProfessionFractionModel = birefProfessionFractionModel;
    }
}
