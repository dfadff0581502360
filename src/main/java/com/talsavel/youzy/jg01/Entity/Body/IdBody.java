/*
 * Request body carrying a single String Id, set once by the constructor.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class IdBody {
    private String Id;

    public IdBody(String id) {
        this.Id = id;
    }
}
