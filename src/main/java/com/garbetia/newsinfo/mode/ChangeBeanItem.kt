/*
 * Pairs one Header2 value with a read-only list of Data1 entries.
 */
package com.garbetia.newsinfo.mode

data class ChangeBeanItem(
    val data: List<Data1>,
    val header: Header2
)
