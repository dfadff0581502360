/*
 * Request body for the intended-major part of the archive. It holds an Id plus BkMajor and ZkMajor
 * strings, set once in the constructor and never read back here.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 报考意向-意向专业
 */
public class ArchiveBkyxYxZyModel {
    private int Id;
    private String BkMajor;
    private String ZkMajor;

    public ArchiveBkyxYxZyModel(int id, String bkMajor, String zkMajor) {
        this.Id = id;
        this.BkMajor = bkMajor;
        this.ZkMajor = zkMajor;
    }
}
