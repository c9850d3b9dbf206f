/*
 * Holds a title together with a list of Item values; as a data class it compares by both fields.
 */
package com.garbetia.newsinfo.mode

data class Jingpinxianmu(
    val item: List<Item>,
    val title: String
)
