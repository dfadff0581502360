package com.talsavel.youzy.jg01.RxjavaRetrofit.RxBus;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线：post(code, event)发送，register(对象)后由其@Subscribe(code = …)方法接收
 */
public class RxBus {
    private static final String TAG = "RxBus";

    private final Subject<Object, Object> bus = new SerializedSubject<Object, Object>(PublishSubject.create());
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
        if (subscriber == null || subscriptions.containsKey(subscriber)) {
            return;
        }
        List<Subscription> list = new ArrayList<Subscription>();
        Class<?> clazz = subscriber.getClass();
        while (clazz != null && !isSystemClass(clazz.getName())) {
            for (Method method : clazz.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe != null && method.getParameterTypes().length <= 1) {
                    list.add(subscribeMethod(subscriber, method, subscribe));
                }
            }
            clazz = clazz.getSuperclass();
        }
        subscriptions.put(subscriber, list);
    }

    /**
     * 取消注册
     *
     * @param subscriber 接收者
     */
    public void unRegister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Subscription> list = subscriptions.remove(subscriber);
        if (list != null) {
            for (Subscription subscription : list) {
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
    }

    private Subscription subscribeMethod(final Object subscriber, final Method method, Subscribe subscribe) {
        method.setAccessible(true);
        final int code = subscribe.code();
        final Class<?> eventType = method.getParameterTypes().length == 1
                ? boxed(method.getParameterTypes()[0]) : null;
        Observable<Message> observable = bus.ofType(Message.class)
                .filter(new Func1<Message, Boolean>() {
                    @Override
                    public Boolean call(Message message) {
                        return message.code == code
                                && (eventType == null || message.event == null || eventType.isInstance(message.event));
                    }
                });
        switch (subscribe.threadMode()) {
            case MAIN:
                observable = observable.observeOn(AndroidSchedulers.mainThread());
                break;
            case NEW_THREAD:
                observable = observable.observeOn(Schedulers.newThread());
                break;
            default:
                break;
        }
        return observable.subscribe(new Action1<Message>() {
            @Override
            public void call(Message message) {
                try {
                    if (eventType == null) {
                        method.invoke(subscriber);
                    } else {
                        method.invoke(subscriber, message.event);
                    }
                } catch (InvocationTargetException e) {
                    Log.e(TAG, method.getName() + " failed", e.getCause());
                } catch (Exception e) {
                    Log.e(TAG, method.getName() + " can not take " + message.event, e);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e(TAG, "event delivery failed", throwable);
            }
        });
    }

    private static boolean isSystemClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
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
