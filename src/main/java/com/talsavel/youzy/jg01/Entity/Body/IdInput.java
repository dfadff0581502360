/*
 * Request body with two ints, Id and Second, fixed at construction.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class IdInput {
    private int Id;
    private int Second;

    public IdInput(int id, int second) {
        this.Id = id;
        this.Second = second;
    }
}
