package com.rensanor.basemodule.annotation

/**
 * Retrofit接口的baseUrl，由RetrofitFactory读取
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class BaseUrl(val value: String)
