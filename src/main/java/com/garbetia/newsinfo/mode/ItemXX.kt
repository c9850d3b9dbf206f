/*
 * Holds one immutable record whose equality and copy cover all thirteen properties.
 */
package com.garbetia.newsinfo.mode

/**
 * subsidiary is the only non-string field; its List<Any> elements must be type-checked before use.
 */
data class ItemXX(
    val category: String,
    val catename: String,
    val contentid: String,
    val create_time: String,
    val description: String,
    val id: String,
    val keywords: String,
    val link: String,
    val positionid: String,
    val subsidiary: List<Any>,
    val thumb: String,
    val title: String,
    val visit: String
)
