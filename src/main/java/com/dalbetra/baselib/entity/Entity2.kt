/*
 * Data class carrying a list of Result3 items with paging counters; actionUrl and entity are typed
 * Any, so callers must cast them.
 */
package com.dalbetra.baselib.entity

data class Entity2(
    val actionUrl: Any,
    val entity: Any,
    val firstPage: Boolean,
    val nextPage: Int,
    val pageSize: Int,
    val prePage: Int,
    val result: List<Result3>,
    val startPage: Int,
    val totalCount: Int,
    val totalPages: Int
)
