/*
 * Groups three read-only lists, header, top_left and top_right, into one immutable value.
 */
package com.garbetia.newsinfo.mode

data class Banner(
    val header: List<Header>,
    val top_left: List<TopLeft>,
    val top_right: List<TopRight>
)
