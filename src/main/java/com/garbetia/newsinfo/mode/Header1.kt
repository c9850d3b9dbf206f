/*
 * Paging values: integer page size and totals, plus string first, last, next and pre fields.
 */
package com.garbetia.newsinfo.mode

data class Header1(
    val first: String,
    val last: String,
    val next: String,
    val pagesize: Int,
    val pre: String,
    val totalpage: Int,
    val totalsize: Int//返回的总条数
)
