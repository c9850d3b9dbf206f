/*
 * Immutable entry record; img2 alone is typed Any and needs a cast before typed use.
 */
package com.garbetia.newsinfo.mode

/**
 * Same fields as TopRight, yet a TopLeft never equals a TopRight.
 */
data class TopLeft(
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
