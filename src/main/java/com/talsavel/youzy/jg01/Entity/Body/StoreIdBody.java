/*
 * Request body carrying one String StoreId, fixed at construction.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class StoreIdBody {
    private String StoreId;

    public StoreIdBody(String storeId) {
        this.StoreId = storeId;
    }
}
