/*
 * Builds a Retrofit service from an interface annotated with BaseUrl, using Gson decoding and the
 * same ServerInterceptor as RetrofitUtil.
 */
package com.rensanor.basemodule.http

import com.dalbetra.baselib.retrofit.ServerInterceptor
import com.rensanor.basemodule.annotation.BaseUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit构建工厂，baseUrl取自接口上的@BaseUrl
 */
object RetrofitFactory {
    /**
     * One client, built on first use, is shared by every service this object creates.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(ServerInterceptor()).build()
    }

    /** clazz未标注@BaseUrl时抛出NullPointerException */
    fun <T> create(clazz: Class<T>): T = Retrofit.Builder()
        .baseUrl(clazz.getAnnotation(BaseUrl::class.java)!!.value)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(clazz)
}
