/*
 * Immutable data class wrapping a single Jingpinxianmu value.
 */
package com.garbetia.newsinfo.mode

data class Content(
    val jingpinxianmu: Jingpinxianmu
)
