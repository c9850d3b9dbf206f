/*
 * Immutable record of four non-null strings, compared and copied by value.
 */
package com.garbetia.newsinfo.mode

data class HeadNav(
    val id: String,
    val img: String,
    val name: String,
    val type: String
)
