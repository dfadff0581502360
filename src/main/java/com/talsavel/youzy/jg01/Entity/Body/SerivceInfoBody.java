/*
 * Request body with one String ServiceId, set at construction.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class SerivceInfoBody {
    private String ServiceId;

    public SerivceInfoBody(String serviceId) {
        this.ServiceId = serviceId;
    }
}
