/*
 * Subscriber that shows a loading dialog from subscription until the stream ends, and forwards
 * every callback to the listener.
 */
package com.talsavel.youzy.jg01.RxjavaRetrofit;

import android.content.Context;

import com.talsavel.youzy.jg01.Dialog.MyDialogloging;
import com.talsavel.youzy.jg01.R;

import rx.Subscriber;

/**
 * 请求时显示加载框，完成或出错时关闭，并把结果交给 SubscriberOnNextListener
 */

public class ProgressSubscriber<T> extends Subscriber<T> {
    private SubscriberOnNextListener<T> mSubscriberOnNextListener;
    private MyDialogloging dialog;

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        dialog = new MyDialogloging(context, R.style.MyDialog1);
    }

    @Override
    public void onStart() {
        // onStart runs on the thread that subscribes, so the subscription must start on the main
        // thread for the dialog to show.
        dialog.show();
    }

    @Override
    public void onCompleted() {
        dialog.dismiss();
        mSubscriberOnNextListener.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
        mSubscriberOnNextListener.onError(e);
    }

    @Override
    public void onNext(T t) {
        // onNext leaves the dialog open; only completion or an error closes it.
        mSubscriberOnNextListener.onNext(t);
    }
}
