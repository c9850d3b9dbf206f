/*
 * Pairs a key of any non-null type with name and trade strings.
 */
package com.garbetia.newsinfo.mode

data class BdApp(
    val key: Any,
    val name: String,
    val trade: String
)
