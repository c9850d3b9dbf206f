/*
 * Groups record and success strings with a list of CarSourceResult items.
 */
package com.dalbetra.baselib.entity

data class CarSource(
    val record: String,
    val result: List<CarSourceResult>,
    val success: String
)
