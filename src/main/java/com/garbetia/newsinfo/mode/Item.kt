/*
 * Holds one record as an immutable set of strings, with no parsing, so amounts, counts and ids all
 * stay text.
 */
package com.garbetia.newsinfo.mode

/**
 * As a data class, equality, hashing and copy use all twenty properties, and every one must be
 * non-null.
 */
data class Item(
    val bannerimg: String,
    val brand_name: String,
    val capital: String,
    val cid: String,
    val company_name: String,
    val description: String,
    val fullname: String,
    val haibao: String,
    val headimg: String,
    val investment_amount: String,
    val investment_amount_s: String,
    val keywords: String,
    val link: String,
    val postionid: String,
    val scope_operation: String,
    val sortid: String,
    val spider: String,
    val stores_number: String,
    val suitable_crowd: String,
    val trade: String
)
