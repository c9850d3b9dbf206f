package com.dalbetra.baselib.entity

/**
 * Only entity has a concrete type; list and status are Any and need casting.
 */
data class GongYingMessageHelper(
    val entity: GongYingEntity,
    val list: Any,
    val message: String,
    val result: String,
    val status: Any
)
