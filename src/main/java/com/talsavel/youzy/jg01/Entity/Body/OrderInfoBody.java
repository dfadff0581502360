package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 订单信息
 */
public class OrderInfoBody {
}
