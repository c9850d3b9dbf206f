/*
 * Immutable entry record; every field but img2, typed Any, is a String.
 */
package com.garbetia.newsinfo.mode

/**
 * Shares TopLeft's fields, but generated equals never matches across the two types.
 */
data class TopRight(
    val alt1: String,
    val alt2: String,
    val category: String,
    val create_time: String,
    val id: String,
    val img2: Any,
    val img_url: String,
    val isfollow: String,
    val link: String,
    val name: String,
    val sort: String,
    val status: String,
    val trade: String,
    val update_time: String
)
