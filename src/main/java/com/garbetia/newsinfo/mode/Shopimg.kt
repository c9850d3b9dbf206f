/*
 * Immutable image record; every field, even ids and upload time, is a String.
 */
package com.garbetia.newsinfo.mode

data class Shopimg(
    val alt: String,
    val category: String,
    val cid: String,
    val id: String,
    val img: String,
    val sortid: String,
    val uploadtime: String
)
