/*
 * Wraps a message, a result string and a read-only list of T entries.
 */
package com.dalbetra.baselib.entity

data class Update1(
    val msg: String,
    val rESULT: String,
    val t: List<T>
)
