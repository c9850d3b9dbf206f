/*
 * Holds one shop record as an immutable value, where every property is a non-null String except
 * num, which is an Int; as a data class it gets field-by-field equals, hashCode, copy and
 * toString.
 */
package com.garbetia.newsinfo.mode

import java.io.Serializable

/**
 * Implementing java.io.Serializable lets instances go through Java object serialization, and since
 * String and Int are both serializable, no custom handling is needed.
 */
data class ShopBean (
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
        val two_support: String,
        val birthplace: String
): Serializable {

}
