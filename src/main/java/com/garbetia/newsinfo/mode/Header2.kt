/*
 * Holds the same paging fields as Header1, plus bigImgNews, a list whose elements are typed only
 * as Any.
 */
package com.garbetia.newsinfo.mode

data class Header2(
    val bigImgNews: List<Any>,
    val first: String,
    val last: String,
    val next: String,
    val pagesize: Int,
    val pre: String,
    val totalpage: Int,
    val totalsize: Int
)
