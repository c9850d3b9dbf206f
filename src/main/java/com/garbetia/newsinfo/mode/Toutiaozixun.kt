/*
 * Pairs a title with a list of ItemXX entries as an immutable value.
 */
package com.garbetia.newsinfo.mode

data class Toutiaozixun(
    val item: List<ItemXX>,
    val title: String)
