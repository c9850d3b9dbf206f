/*
 * Pairs one Header1 with its list of Data entries as a single group.
 */
package com.garbetia.newsinfo.mode

data class NewsGpBeanItem(
    val data: List<Data>,
    val header: Header1
)
