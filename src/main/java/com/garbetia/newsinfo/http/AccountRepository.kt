/*
 * Thin suspend layer between callers and the shared SingleRetrofit.api proxy. Each method forwards
 * its arguments to the matching RetrofitApi call and returns the decoded body. Nothing is cached,
 * retried or caught here, so network and parse failures reach the calling coroutine as exceptions.
 */
package com.garbetia.newsinfo.http

import com.garbetia.newsinfo.base.BaseResponse
import com.garbetia.newsinfo.base.BaseResponse1
import com.garbetia.newsinfo.base.BaseResponse2
import com.garbetia.newsinfo.mode.MainBean
import com.garbetia.newsinfo.mode.NewShopBean
import com.garbetia.newsinfo.mode.ShopBean
import com.garbetia.newsinfo.mode.ShopInfoBean
import com.garbetia.newsinfo.mode.ShopInfoBean1
import com.garbetia.newsinfo.mode.ShopTypeBean
import com.garbetia.newsinfo.mode.ShopTypeTwo

import unnamed.Data

/**
 *
 *   数据请求
 */

class AccountRepository {

    suspend fun getHotTj(page: Int): BaseResponse<ArrayList<ShopBean>> = SingleRetrofit.api.getHotTj(page)
    suspend fun getHotZt(): BaseResponse1<List<Data>> = SingleRetrofit.api.getHotZt()
    suspend fun getShopList(keyword:String,page:Int): BaseResponse<ArrayList<ShopBean>> = SingleRetrofit.api.getShopList(keyword,page)
    suspend fun getNewShop():BaseResponse2<List<NewShopBean>> =
        SingleRetrofit.api.getNewShop()
    /**
     * new_fee is always sent as 1, so callers choose only the id.
     */
    suspend fun getShopInfo(id:Long): BaseResponse<ShopInfoBean> = SingleRetrofit.api.getShopInfo(id,1)
    suspend fun getShopType(): BaseResponse<ArrayList<ShopTypeBean>> = SingleRetrofit.api.getShopType()
    suspend fun getShopTwoType(keyword: String, id: Int):BaseResponse<ShopTypeTwo>  = SingleRetrofit.api.getShopTwoType(keyword,id)
    /**
     * Returns the bean itself rather than a BaseResponse wrapper, so callers read its fields
     * directly and get no shared status envelope.
     */
    suspend fun getShopMain(): MainBean = SingleRetrofit.api.getShopMain()
    suspend fun getNewShopInfo(brand:String,random: Int):ShopInfoBean1  =  SingleRetrofit.api.getNewShopInfo(brand,random)
    /**
     * Body is decoded as BaseResponse2<String>, the same wrapper type getNewShop uses with a list.
     */
    suspend fun getData():BaseResponse2<String> = SingleRetrofit.api.getData()

}
