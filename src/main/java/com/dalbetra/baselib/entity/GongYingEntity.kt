package com.dalbetra.baselib.entity

/**
 * Same paging fields as Entity2, but result holds GongYingResult items instead.
 */
data class GongYingEntity(
    val actionUrl: Any,
    val entity: Any,
    val firstPage: Boolean,
    val nextPage: Int,
    val pageSize: Int,
    val prePage: Int,
    val result: List<GongYingResult>,
    val startPage: Int,
    val totalCount: Int,
    val totalPages: Int
)
