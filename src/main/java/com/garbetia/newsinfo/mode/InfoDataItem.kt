/*
 * One news entry; every field, including otime and uNum, is kept as a String.
 */
package com.garbetia.newsinfo.mode

data class InfoDataItem(
    val content: String,
    val id: String,
    val img: String,
    val otime: String,
    val source: String,
    val title: String,
    val uNum: String
)
