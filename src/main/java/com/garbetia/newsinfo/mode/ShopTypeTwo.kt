/*
 * Groups an ad_img string with a list of Brand and a list of Realtime entries.
 */
package com.garbetia.newsinfo.mode

data class ShopTypeTwo(
    val ad_img: String,
    val brand: List<Brand>,
    val realtime: List<Realtime>
)
