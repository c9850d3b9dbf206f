/*
 * Builds one RetrofitApi through RetrofitFactory on first use of api and reuses it afterwards.
 */
package com.garbetia.newsinfo.http

import com.rensanor.basemodule.http.RetrofitFactory

object SingleRetrofit {
    val api: RetrofitApi by lazy {
     RetrofitFactory.create(RetrofitApi::class.java)
    }
}
