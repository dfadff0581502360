/*
 * Process-wide event bus. post pushes a code-tagged message into one subject. register gives each
 * public @Subscribe method of an object its own subscription, which picks messages by code and
 * calls the method on the main thread with the event. Subscriptions are kept per object so that
 * unRegister can cancel them together.
 */
package com.talsavel.youzy.jg01.RxjavaRetrofit.RxBus;

import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线：post(code, event)发送，register(对象)后由其@Subscribe(code = …)方法在主线程接收
 */
public class RxBus {
    private static final String TAG = "RxBus";

    /**
     * Serialized so that post may be called from several threads at once. The PublishSubject
     * delivers only to current subscribers, so events posted before register are lost.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<Object, Object>(PublishSubject.create());
    /**
     * Maps each registered object to its subscriptions, one per annotated method.
     */
    private final Map<Object, List<Subscription>> subscriptions = new ConcurrentHashMap<Object, List<Subscription>>();

    private RxBus() {
    }

    public static RxBus getDefault() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final RxBus INSTANCE = new RxBus();
    }

    /**
     * 发送事件
     *
     * @param code  事件码
     * @param event 事件内容
     */
    public void post(int code, Object event) {
        bus.onNext(new Message(code, event));
    }

    /**
     * 注册：订阅该对象所有带@Subscribe的方法
     *
     * @param subscriber 接收者
     */
    public void register(Object subscriber) {
        // A second register of an equal object is ignored, so no method is subscribed twice.
        if (subscriptions.containsKey(subscriber)) {
            return;
        }
        List<Subscription> list = new ArrayList<Subscription>();
        // getMethods lists only public methods, inherited ones included, so a non-public annotated
        // method is never subscribed.
        for (Method method : subscriber.getClass().getMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe != null) {
                list.add(subscribeMethod(subscriber, method, subscribe.code()));
            }
        }
        subscriptions.put(subscriber, list);
    }

    /**
     * 取消注册
     *
     * @param subscriber 接收者
     */
    public void unRegister(Object subscriber) {
        // Unregistering an object that was never registered does nothing.
        List<Subscription> list = subscriptions.remove(subscriber);
        if (list != null) {
            for (Subscription subscription : list) {
                subscription.unsubscribe();
            }
        }
    }

    private Subscription subscribeMethod(final Object subscriber, final Method method, final int code) {
        return bus.ofType(Message.class)
                .filter(new Func1<Message, Boolean>() {
                    @Override
                    public Boolean call(Message message) {
                        // Each subscription sees every message and keeps only those whose code
                        // matches its annotation.
                        return message.code == code;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Message>() {
                    @Override
                    public void call(Message message) {
                        try {
                            // The method must take one parameter that accepts the event. A type
                            // mismatch or an exception thrown by the method is logged and does not
                            // end the subscription.
                            method.invoke(subscriber, message.event);
                        } catch (Exception e) {
                            Log.e(TAG, method.getName() + " failed", e);
                        }
                    }
                });
    }

    /**
     * 总线上传递的事件：事件码和内容
     */
    private static class Message {
        final int code;
        final Object event;

        Message(int code, Object event) {
            this.code = code;
            this.event = event;
        }
    }
}
