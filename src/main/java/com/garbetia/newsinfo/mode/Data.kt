/*
 * Immutable value record of eleven strings and two integers, with value-based equality from the
 * data class.
 */
package com.garbetia.newsinfo.mode

data class Data(
    val advTypeShare: String,
    val countid: Int,
    val id: String,
    val img: String,
    val otime: String,
    val resType: String,
    val source: String,
    val summary: String,
    val title: String,
    val uNum: String,
    val url: String,
    val views: String,
    val zxtype: Int
)
