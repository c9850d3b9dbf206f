/*
 * Retrofit declarations for every request the app makes. Each suspend function returns the
 * converted body directly, with no Call or Response wrapper. The caller therefore sees only an
 * exception on failure, never a status code. Annotation values come from API, and the response
 * types fix how each JSON body is decoded.
 */
package com.garbetia.newsinfo.http

import com.rensanor.basemodule.annotation.BaseUrl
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

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import unnamed.Data

/**
 * Links the interface to API.mBaseUrl through the base module's annotation, used when
 * RetrofitFactory builds it.
 */
@BaseUrl(API.mBaseUrl)
interface RetrofitApi {
    /**
     * Sends POST with page as a URL query parameter. The request has no form or JSON body.
     */
    @POST(API.HOT_TJ)
    suspend fun getHotTj(@Query("page") page:Int):BaseResponse<ArrayList<ShopBean>>
    @GET(API.HOT_ZT)
    suspend fun getHotZt():BaseResponse1<List<Data>>

   @GET(API.SHOP_LIST)
    suspend fun getShopList(@Query(value = "keyword") keyword:String,@Query(value = "page") page:Int):BaseResponse<ArrayList<ShopBean>>

    @GET(API.NEW_SHOP)
    suspend fun getNewShop():BaseResponse2<List<NewShopBean>>

    /**
     * Takes new_fee as a parameter although AccountRepository always passes 1.
     */
    @GET(API.SHOP_INFO)
    suspend fun getShopInfo(@Query(value = "id") id:Long, @Query(value = "new_fee") new_fee: Int):BaseResponse<ShopInfoBean>

    @GET(API.SHOP_TYPE)
    suspend fun getShopType(): BaseResponse<ArrayList<ShopTypeBean>>


    /**
     * keyword and id go after the parameters already in SHOP_TWO_TYPE's query string, so the URL
     * holds both sets.
     */
    @GET(API.SHOP_TWO_TYPE)
    suspend fun getShopTwoType(@Query(value = "keyword") keyword:String,@Query(value = "id")id:Int):BaseResponse<ShopTypeTwo>

    @GET(API.SHOP_GET_MAIN)
    suspend fun getShopMain():MainBean

    /**
     * Both the brand and random arguments are appended to GET_NEW_SHOP_INFO's fixed query string.
     */
    @GET(API.GET_NEW_SHOP_INFO)
    suspend fun getNewShopInfo(@Query("brand")brand:String ,@Query("random")random:Int):ShopInfoBean1

    @GET(API.GET_GB_NEWS)
    suspend fun getData():BaseResponse2<String>
}
