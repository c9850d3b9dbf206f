/*
 * Holds one listing record as read-only properties. Nearly every field is a String, including
 * money and count values such as min_money, max_money and message_num; num is the only Int.
 */
package com.garbetia.newsinfo.mode

/**
 * As a data class, equals, hashCode and copy cover all 28 properties, so callers must parse the
 * string-typed numbers themselves.
 */
data class ShopListBean(
    val app_img: String,
    val category_id: String,
    val company: String,
    val description: String,
    val establish: String,
    val first_img: String,
    val first_support: String,
    val id: String,
    val join_store: String,
    val logo: String,
    val max_money: String,
    val message_num: String,
    val min_money: String,
    val month_message_num: String,
    val name: String,
    val num: Int,
    val parent_id: String,
    val paystate: String,
    val product: String,
    val store: String,
    val three_img: String,
    val three_support: String,
    val title: String,
    val title_key: String,
    val total_direct_store: String,
    val total_store: String,
    val two_img: String,
    val two_support: String
)
