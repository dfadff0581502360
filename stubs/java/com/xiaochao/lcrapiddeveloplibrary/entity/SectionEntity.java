/*
 * Stand-in for LCRapidDevelop's class com.xiaochao.lcrapiddeveloplibrary.entity.SectionEntity
 * (BaseRecyclerViewAdapterHelper 1.x's section row). The library is not served by any
 * registry; this file keeps only the members the app uses.
 */
package com.xiaochao.lcrapiddeveloplibrary.entity;

/** A row of a sectioned list: either a header (isHeader, header) or an item (t). */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
