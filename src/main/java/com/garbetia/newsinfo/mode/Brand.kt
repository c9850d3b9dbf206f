/*
 * Holds one brand record as flat, non-null fields: strings, integer fields, and a store typed Any.
 */
package com.garbetia.newsinfo.mode

/**
 * The class enforces no ordering between min_money and max_money; both are independent Ints.
 */
data class Brand(
    val app_img: String,
    val area: Int,
    val birthplace: String,
    val category_id: Int,
    val company: String,
    val description: String,
    val establish: String,
    val id: Int,
    val logo: String,
    val max_money: Int,
    val message_num: Int,
    val min_money: Int,
    val parent_id: Int,
    val paystate: Int,
    val post_hits: Int,
    val product: String,
    val registered_capital: String,
    val status: Int,
    val store: Any,
    val title: String
)
