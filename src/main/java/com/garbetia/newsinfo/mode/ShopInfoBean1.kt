/*
 * Holds a shop-info payload whose properties mirror the response keys, and answers the KResponse
 * calls with fixed values so the object serves as its own successful response.
 */
package com.garbetia.newsinfo.mode

import com.rensanor.basemodule.bean.KResponse

data class ShopInfoBean1(
    val brand: String,
    val brand_html: BrandHtml,
    val conf: Conf,
    val customer: Customer,
    val customer_content: CustomerContent,
    val domain: String,
    val first_navkey: String,
    val haibao: String,
    val headimg: List<Headimg>,
    val httphost: String,
    val linkid: String,
    val links: Links,
    val productimg: List<Productimg>,
    val province: Map<String, String>,
    val second_navkey: String,
    val seo: Seo,
    val shopimg: List<Shopimg>,
    val trade_list: List<Trade>
) : KResponse<ShopInfoBean1> {

    /**
     * Always true, since no field here carries a status to check.
     */
    override fun isSuccess(): Boolean {
        return true
    }

    override fun getCodeData(): Int {
        return 200
    }

    /**
     * Returns this same instance, so unwrapping the data yields the bean itself.
     */
    override fun getKData(): ShopInfoBean1 {
        return this
    }

    override fun getKMessage(): String {
        return ""
    }
}
