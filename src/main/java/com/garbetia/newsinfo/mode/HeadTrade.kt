/*
 * Immutable value holder for four string fields: id, img, name and type.
 */
package com.garbetia.newsinfo.mode

data class HeadTrade(
    val id: String,
    val img: String,
    val name: String,
    val type: String
)
