/*
 * Lazily builds and caches two Retrofit clients, one for each base URL string resource. Each uses
 * Gson conversion and RxJava call adaptation, so service methods can return Observables.
 */
package com.talsavel.youzy.jg01.RxjavaRetrofit;

import com.talsavel.youzy.jg01.MyApplication.MyApplication;
import com.talsavel.youzy.jg01.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 实例：C端与B端两个接口地址，见 res/values/config.xml
 */

public class RetrofitUtils {
    private static Retrofit retrofit;
    private static Retrofit retrofitToB;

    /**
     * synchronized so that concurrent first calls build only one instance. Needs
     * MyApplication.onCreate to have run, because the base URL is read through getInstance.
     */
    protected static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = build(MyApplication.getInstance().getString(R.string.api_base_url));
        }
        return retrofit;
    }

    protected static synchronized Retrofit getRetrofitToB() {
        if (retrofitToB == null) {
            retrofitToB = build(MyApplication.getInstance().getString(R.string.api_base_url_b));
        }
        return retrofitToB;
    }

    /**
     * Both clients share this setup and differ only in base URL.
     */
    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
