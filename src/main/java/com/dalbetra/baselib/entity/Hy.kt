package com.dalbetra.baselib.entity

/**
 * Single-field wrapper like GongYin, but holding a MessageHelper2 rather than
 * GongYingMessageHelper.
 */
data class Hy(
    val messageHelper: MessageHelper2
)
