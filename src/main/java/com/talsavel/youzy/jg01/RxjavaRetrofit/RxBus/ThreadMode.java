package com.talsavel.youzy.jg01.RxjavaRetrofit.RxBus;

/**
 * 事件接收的线程
 */
public enum ThreadMode {
    /**
     * 主线程
     */
    MAIN
}
