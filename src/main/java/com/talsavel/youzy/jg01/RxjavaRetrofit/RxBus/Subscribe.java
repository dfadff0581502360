/*
 * Runtime-retained method annotation holding an event code and a ThreadMode; RUNTIME retention
 * keeps both readable through reflection while the app runs.
 */
package com.talsavel.youzy.jg01.RxjavaRetrofit.RxBus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记接收RxBus事件的方法：code为事件码，threadMode为接收线程
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    int code();

    ThreadMode threadMode();
}
