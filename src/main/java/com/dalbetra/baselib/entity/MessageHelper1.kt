/*
 * Holds five read-only values: entity is typed as Entity, list left as Any.
 */
package com.dalbetra.baselib.entity

data class MessageHelper1(
    val entity: Entity,
    val list: Any,
    val message: String,
    val result: String,
    val status: Any
)
