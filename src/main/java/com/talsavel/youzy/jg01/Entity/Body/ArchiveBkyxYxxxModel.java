/*
 * Request body pairing an archive Id with one Yx string, fixed at construction.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 报考意向-意向院校
 */
public class ArchiveBkyxYxxxModel {
    private int Id;
    private String Yx;

    public ArchiveBkyxYxxxModel(int id, String yx) {
        this.Id = id;
        this.Yx = yx;
    }
}
