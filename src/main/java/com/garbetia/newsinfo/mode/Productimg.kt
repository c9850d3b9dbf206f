/*
 * Describes one product image record, with every field, ids and sort order included, kept as a
 * string.
 */
package com.garbetia.newsinfo.mode

data class Productimg(
    val alt: String,
    val category: String,
    val cid: String,
    val id: String,
    val img: String,
    val sortid: String,
    val uploadtime: String
)
