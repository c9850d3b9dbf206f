package com.dalbetra.baselib.entity

/**
 * Both values are plain Int; data class equals and copy cover both fields.
 */
data class GoIn(
    val goh5: Int,
    val goin: Int
)
