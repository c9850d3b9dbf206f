/*
 * Models one page of Result1 items with page positions and totals, while actionUrl and entity are
 * typed as Any.
 */
package com.dalbetra.baselib.entity

data class Entity(
    val actionUrl: Any,
    val entity: Any,
    val firstPage: Boolean,
    val nextPage: Int,
    val pageSize: Int,
    val prePage: Int,
    val result: List<Result1>,
    val startPage: Int,
    val totalCount: Int,
    val totalPages: Int
)
