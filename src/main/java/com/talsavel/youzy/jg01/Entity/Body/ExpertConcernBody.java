/*
 * Request body linking a student, an expert and a store by String ids, set only in the
 * constructor.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 预约专家
 */
public class ExpertConcernBody {
    private String StudentId;
    private String ExpertId;
    private String StoreId;

    public ExpertConcernBody(String studentId, String expertId, String storeId) {
        this.StudentId = studentId;
        this.ExpertId = expertId;
        this.StoreId = storeId;
    }
}
