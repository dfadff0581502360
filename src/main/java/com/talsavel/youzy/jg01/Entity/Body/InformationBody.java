/*
 * Request body with one String Id; it has the same shape as IdBody.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class InformationBody {
    private String Id;

    public InformationBody(String id) {
        this.Id = id;
    }
}
