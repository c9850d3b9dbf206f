/*
 * Same five-value shape as MessageHelper1, except entity is typed as Entity2.
 */
package com.dalbetra.baselib.entity

data class MessageHelper2(
    val entity: Entity2,
    val list: Any,
    val message: String,
    val result: String,
    val status: Any
)
