/*
 * Holds a result made of an integer id, a return URL string, a double price and a completion flag.
 * There is no constructor, so the fields start at 0, null, 0.0 and false until they are set.
 */
package com.talsavel.youzy.jg01.Entity.E360;

/***
 * 类描述   付款相关
 */

public class SaveResultOutput {
    private int Id;
    private String ReturnUrl;//支付链接
    private double Price;
    private boolean IsCompleteReport;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getReturnUrl() {
        return ReturnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        ReturnUrl = returnUrl;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    /**
     * The getter and setter keep the Is prefix of the field, giving isIsCompleteReport and
     * setIsCompleteReport.
     */
    public boolean isIsCompleteReport() {
        return IsCompleteReport;
    }

    public void setIsCompleteReport(boolean completeReport) {
        IsCompleteReport = completeReport;
    }
}
