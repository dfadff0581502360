// Stand-in for RxPermissions 0.7/0.8 (library not served by any registry): answers whether every permission asked for is already granted, as the real permission state says; it shows no system prompt.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.functions.Func0;

public class RxPermissions {
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    /** A fresh instance per call, so the answer always comes from the current context's permission state. */
    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    /** Emits one value when subscribed: true if all the permissions are granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return Observable.just(false);
                    }
                }
                return Observable.just(true);
            }
        });
    }
}
