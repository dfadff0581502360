/*
 * Bundles three strings, a mobile value and two ids, into one mutable holder with a getter and a
 * setter per field and no checks on the values.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class ValidMobileInput {
    private String Mobile;
    private String SoldierId;
    private String StoreId;

    /**
     * Arguments are assigned in the order mobile, soldier id, store id; all three are strings, so
     * swapping two of them still compiles.
     */
    public ValidMobileInput(String mobile, String soldierId, String storeId) {
        Mobile = mobile;
        SoldierId = soldierId;
        StoreId = storeId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getSoldierId() {
        return SoldierId;
    }

    public void setSoldierId(String soldierId) {
        SoldierId = soldierId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }
}
