/*
 * The success check and payload drive superLaunchRequest; the code and message are only logged.
 */
package com.rensanor.basemodule.bean

/**
 * 统一的接口响应，BaseViewModel.superLaunchRequest据此判断成功并取出数据
 */
interface KResponse<T> {
    fun getKData(): T

    fun getCodeData(): Int

    fun getKMessage(): String

    fun isSuccess(): Boolean
}
