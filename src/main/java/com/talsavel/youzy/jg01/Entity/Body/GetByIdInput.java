/*
 * Request body carrying one String Id, fixed at construction.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class GetByIdInput {
    private String Id;

    public GetByIdInput(String id) {
        this.Id = id;
    }
}
