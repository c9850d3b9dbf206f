/*
 * Wraps a payload as a KResponse that always reports success, code 200 and a fixed message,
 * whatever the data holds.
 */
package com.garbetia.newsinfo.base

import com.rensanor.basemodule.bean.KResponse

data class BaseResponse<T>(var data:T) : KResponse<T> {
    override fun getKData(): T {
        return data
    }

    override fun getCodeData(): Int {
        return 200
    }

    override fun getKMessage(): String {
        return "msg"
    }

    override fun isSuccess(): Boolean {
        return true
    }
}
