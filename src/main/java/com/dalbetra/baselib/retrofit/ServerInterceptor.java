/*
 * Serves as the OkHttp interceptor for both RetrofitUtil and RetrofitFactory, so one system
 * property redirects every request that either of them builds.
 */
package com.dalbetra.baselib.retrofit;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 系统属性 newsinfo.server（如 http://127.0.0.1:8090）设置时，把每个请求的 scheme、host、port
 * 换成它的，路径和参数不变；未设置时请求原样发出。
 */
public class ServerInterceptor implements Interceptor {

    public ServerInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The property is read on every request, so setting or clearing it at runtime affects the
        // next call without rebuilding any client.
        String server = System.getProperty("newsinfo.server");
        if (server == null) {
            return chain.proceed(request);
        }
        // port() falls back to 80 or 443 when the property names no port; a malformed value makes
        // HttpUrl.get throw IllegalArgumentException.
        HttpUrl target = HttpUrl.get(server);
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
