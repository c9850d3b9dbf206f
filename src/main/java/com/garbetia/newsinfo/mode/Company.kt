/*
 * Immutable record of one company or brand, with fees, amounts, dates and contact details all held
 * as text or untyped values.
 */
package com.garbetia.newsinfo.mode

/**
 * Five properties (banner, first_position, second_name, second_position, second_tel) are typed
 * Any, so callers must cast them before use.
 */
data class Company(
    val banner: Any,
    val bond: String,
    val brand_name: String,
    val card_img: String,
    val card_time_start: String,
    val cid: String,
    val company_name: String,
    val create_date: String,
    val description: String,
    val first_name: String,
    val first_position: Any,
    val first_tel: String,
    val franchise_area: String,
    val franchise_fee: String,
    val id: String,
    val investment_amount: String,
    val investment_amount_s: String,
    val is_relation: String,
    val keywords: String,
    val scope_operation: String,
    val second_name: Any,
    val second_position: Any,
    val second_tel: Any,
    val stores_number: String,
    val suitable_crowd: String,
    val switchboard: String,
    val title: String,
    val website: String
)
