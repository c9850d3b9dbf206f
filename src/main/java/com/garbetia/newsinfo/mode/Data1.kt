/*
 * Immutable record like Data, except id is an Int, and a Stock list and type replace zxtype.
 */
package com.garbetia.newsinfo.mode

data class Data1(
    val advTypeShare: String,
    val countid: Int,
    val id: Int,
    val img: String,
    val otime: String,
    val resType: String,
    val source: String,
    val stock: List<Stock>,
    val summary: String,
    val title: String,
    val type: String,
    val uNum: String,
    val url: String,
    val views: String
)
