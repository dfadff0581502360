package com.talsavel.youzy.jg01.RxjavaRetrofit.RxBus;

/**
 * 事件接收的线程
 */
public enum ThreadMode {
    /**
     * 发送事件的线程
     */
    CURRENT_THREAD,
    /**
     * 主线程
     */
    MAIN,
    /**
     * 新线程
     */
    NEW_THREAD
}
