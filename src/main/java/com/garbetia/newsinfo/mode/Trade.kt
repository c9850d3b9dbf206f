/*
 * Groups a trade's id, name, image, jingpin_nav string and its list of Item entries.
 */
package com.garbetia.newsinfo.mode

data class Trade(
    val id: String,
    val item: List<Item>,
    val jingpin_nav: String,
    val tradeimg: String,
    val tradename: String
)
