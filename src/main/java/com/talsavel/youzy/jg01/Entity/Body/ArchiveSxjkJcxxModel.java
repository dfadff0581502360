/*
 * Request body for health data. It holds UCVA for the left and right side as Strings, CM and KG as
 * ints, and two yes/no flags.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 档案-身心健康
 */
public class ArchiveSxjkJcxxModel {
    private int Id;
    private String UCVALeft;
    private String UCVARight;
    private boolean IsColourBlind;
    private int CM;
    private int KG;
    private boolean IsDisability;

    /**
     * CM and KG are ints, so a caller with fractional measures must round them before passing them
     * in.
     */
    public ArchiveSxjkJcxxModel(int id, String UCVALeft, String UCVARight, boolean isColourBlind, int CM, int KG, boolean isDisability) {
        this.Id = id;
        this.UCVALeft = UCVALeft;
        this.UCVARight = UCVARight;
        this.IsColourBlind = isColourBlind;
        this.CM = CM;
        this.KG = KG;
        this.IsDisability = isDisability;
    }
}
