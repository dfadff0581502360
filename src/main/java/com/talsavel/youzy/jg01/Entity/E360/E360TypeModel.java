/*
 * Read-only group of assessments holding an id, a name and the IntroModel list for that group,
 * with no setters.
 */
package com.talsavel.youzy.jg01.Entity.E360;

import java.util.List;

/**
 * 测评类型
 */
public class E360TypeModel {
    private int Id;
    private String Name;
    private List<IntroModel> Intros;//该分组的测评

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public List<IntroModel> getIntros() {
        return Intros;
    }
}
