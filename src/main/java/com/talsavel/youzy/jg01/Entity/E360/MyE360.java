/*
 * Wraps IntroModel items for a sectioned list. One constructor passes a header flag and header
 * text to SectionEntity and also stores a name. The other passes an IntroModel and leaves Name
 * null.
 */
package com.talsavel.youzy.jg01.Entity.E360;

import com.xiaochao.lcrapiddeveloplibrary.entity.SectionEntity;

/***
 * 类描述    360中多集合
 */
public class MyE360 extends SectionEntity<IntroModel> {

    private String Name;


    public MyE360(boolean isHeader, String header,String name) {
        super(isHeader, header);
        Name = name;
    }

    public MyE360(IntroModel introModel) {
        super(introModel);
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
