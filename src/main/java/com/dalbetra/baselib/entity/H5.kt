package com.dalbetra.baselib.entity

/**
 * All four fields are non-null: two Int values beside two String URLs.
 */
data class H5(
    val isUpdate: Int,
    val isWap: Int,
    val sudateUrl: String,
    val wapUrl: String
)
