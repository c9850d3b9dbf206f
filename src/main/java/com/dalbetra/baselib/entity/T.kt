/*
 * Immutable record pairing an integer id with img and url strings.
 */
package com.dalbetra.baselib.entity

data class T(
    val id: Int,
    val img: String,
    val url: String
)
