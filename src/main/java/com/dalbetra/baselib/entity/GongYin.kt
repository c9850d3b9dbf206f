package com.dalbetra.baselib.entity

/**
 * Single-field wrapper: every GongYing list arrives nested under messageHelper, then entity.
 */
data class GongYin(
    val messageHelper: GongYingMessageHelper
)
