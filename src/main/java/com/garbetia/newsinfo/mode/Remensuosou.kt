/*
 * Groups a title with its list of ItemX entries; equality compares both.
 */
package com.garbetia.newsinfo.mode

data class Remensuosou(
    val item: List<ItemX>,
    val title: String
)
