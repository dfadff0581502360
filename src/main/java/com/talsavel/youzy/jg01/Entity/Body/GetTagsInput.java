/*
 * Request body with one int TagType set at construction.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class GetTagsInput {
    private int TagType;

    public GetTagsInput(int tagType) {
        this.TagType = tagType;
    }
}
