/*
 * Holds one entry's id, title, app_img, min_money to max_money range, paystate and message_num;
 * every field except id is a String.
 */
package com.garbetia.newsinfo.mode

data class NewShopBean(
    val app_img: String,
    val category_id: String,
    val id: Int,
    val max_money: String,
    val message_num: String,
    val min_money: String,
    val parent_id: String,
    val paystate: String,
    val title: String
)
