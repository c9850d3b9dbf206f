/*
 * Retrofit calls that RetrofitUtil turns into a client; each returns the raw response body as an
 * Observable<String>.
 */
package com.dalbetra.baselib.retrofit;

import com.garbetia.newsinfo.http.API;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 账号接口与整条地址的 GET；返回原始响应体（JSON 字符串带引号，如 "\"S\""）。
 */
public interface ApiService {

    @GET
    Observable<String> H(@Url String url);

    @POST(API.LOGIN)
    Observable<String> loginNew(@Query("phone") String phone, @Query("password") String password);

    @POST(API.REGISTER)
    Observable<String> registerNew(@Query("phone") String phone, @Query("password") String password);

    @POST(API.RESET_PWD)
    Observable<String> resetPasswordNew(@Query("phone") String phone, @Query("password") String password);

    /**
     * A path with a leading slash resolves against the host root, dropping any path the base URL
     * carries.
     */
    @POST("/system/loginOut")
    Observable<String> loginOut(@Query("phone") String phone);
}
