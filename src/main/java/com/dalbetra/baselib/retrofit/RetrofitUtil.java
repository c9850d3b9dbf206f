/*
 * Builds one ApiService for the app. The OkHttp client carries ServerInterceptor, and the scalars
 * converter hands each body back as an unparsed String. getInstance gives the shared holder, and
 * Api() builds the service on first use.
 */
package com.dalbetra.baselib.retrofit;

import com.garbetia.newsinfo.http.API;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 单例：以 API.mBaseUrl 建 Retrofit（字符串转换、RxJava2 适配），Api() 取接口。
 */
public class RetrofitUtil {

    private static RetrofitUtil instance;
    private ApiService api;

    public static synchronized RetrofitUtil getInstance() {
        if (instance == null) {
            instance = new RetrofitUtil();
        }
        return instance;
    }

    /**
     * Each call builds a new client and service and replaces api; API.mBaseUrl is read only here,
     * so a later change takes effect only after this runs again.
     */
    public void initRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ServerInterceptor())
                .build();
        api = new Retrofit.Builder()
                .baseUrl(API.mBaseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /** 未调用过 initRetrofit 时先建。 */
    public ApiService Api() {
        if (api == null) {
            initRetrofit();
        }
        return api;
    }
}
