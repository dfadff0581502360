/*
 * Callbacks a request reports to: each value, an error, completion.
 */
package com.talsavel.youzy.jg01.RxjavaRetrofit;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    void onError(Throwable e);

    void onCompleted();
}
