/*
 * Response shape carrying a payload plus count, grouped data and ad fields; through KResponse it
 * exposes only data.
 */
package com.garbetia.newsinfo.base

import com.rensanor.basemodule.bean.KResponse
import unnamed.AdGroup
import unnamed.DataGroup
import unnamed.ListAd

data class BaseResponse1<T>(
    val code: Int,
    val count: Int,
    val data: T,
    val data_group: List<List<DataGroup>>,
    val list_ad: ListAd,
    val list_ad_group: List<AdGroup>,
    val msg: String
) : KResponse<T> {
    override fun getKData(): T {
        return data
    }

    /**
     * Returns the constant 200, not the code field, and isSuccess is always true regardless of
     * code or msg.
     */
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
