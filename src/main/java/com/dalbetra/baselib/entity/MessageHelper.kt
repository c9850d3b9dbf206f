/*
 * Holds five read-only values: list is typed as Ts elements, entity left as Any.
 */
package com.dalbetra.baselib.entity

data class MessageHelper(
    val entity: Any,
    val list: List<Ts>,
    val message: String,
    val result: String,
    val status: Any
)
