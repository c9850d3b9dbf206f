/*
 * Immutable record of six non-null strings, compared and copied by value.
 */
package com.garbetia.newsinfo.mode

data class CustomerContent(
    val about: String,
    val cid: String,
    val createtime: String,
    val id: String,
    val join: String,
    val procedure: String
)
