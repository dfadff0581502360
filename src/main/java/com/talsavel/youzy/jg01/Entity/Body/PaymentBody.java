/*
 * Order submission body. It holds the business type, store and student ids, a double price, a
 * quantity, a remark, a Test int, a service ids string, the pay channel, the source and a mobile,
 * all set once.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 提交订单
 */
public class PaymentBody {
    private int BusinessType;
    private int StoreId;
    private int StudentId;
    /**
     * Price is a double, so a decimal amount such as 0.1 is stored as the nearest binary value
     * rather than exactly.
     */
    private double Price;
    private int Quantity;
    private String Remark;
    private int Test;
    private String ServiceIds;
    private int PayChannel;
    private int Source;
    private String Mobile;

    /**
     * This constructor takes eleven parameters with runs of adjacent ints, so the argument order
     * must match the fields one for one.
     */
    public PaymentBody(int businessType, int storeId, int studentId, double price, int quantity, String remark, int test, String serviceIds, int payChannel, int source, String mobile) {
        this.BusinessType = businessType;
        this.StoreId = storeId;
        this.StudentId = studentId;
        this.Price = price;
        this.Quantity = quantity;
        this.Remark = remark;
        this.Test = test;
        this.ServiceIds = serviceIds;
        this.PayChannel = payChannel;
        this.Source = source;
        this.Mobile = mobile;
    }
}
