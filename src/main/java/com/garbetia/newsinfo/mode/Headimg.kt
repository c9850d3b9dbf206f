/*
 * Holds one header image record, with every field kept as a String.
 */
package com.garbetia.newsinfo.mode

data class Headimg(
    val alt: String,
    val category: String,
    val cid: String,
    val id: String,
    val img: String,
    val sortid: String,
    val uploadtime: String
)
