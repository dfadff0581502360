/*
 * Paged request body for one store; StoreId, PageIndex and PageSize are all Strings.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class StoreIdListBody {
    private String StoreId;
    private String PageIndex;
    private String PageSize;

    public StoreIdListBody(String storeId, String pageIndex, String pageSize) {
        this.StoreId = storeId;
        this.PageIndex = pageIndex;
        this.PageSize = pageSize;
    }
}
