/*
 * Request body naming a store and a month, both as Strings.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class CalendarBody {
    private String StoreId;
    private String Month;

    public CalendarBody(String storeId, String month) {
        this.StoreId = storeId;
        this.Month = month;
    }
}
