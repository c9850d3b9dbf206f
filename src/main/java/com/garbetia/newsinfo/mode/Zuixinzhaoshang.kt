/*
 * Pairs a title with a list of ItemXXX entries as an immutable value.
 */
package com.garbetia.newsinfo.mode

data class Zuixinzhaoshang(
       val item: List<ItemXXX>,
       val title: String)
