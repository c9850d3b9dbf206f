/*
 * Exposes the value held in the field named new as KResponse data, always reporting success with
 * code 200 and a fixed message.
 */
package com.garbetia.newsinfo.base

import com.rensanor.basemodule.bean.KResponse

data class BaseResponse2<T>(
    var new: T
) : KResponse<T> {
    override fun getKData(): T {
        return new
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
