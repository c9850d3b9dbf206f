/*
 * Immutable value pairing a code with a name, compared by both.
 */
package com.garbetia.newsinfo.mode

data class Stock(
    val code: String,
    val name: String
)
