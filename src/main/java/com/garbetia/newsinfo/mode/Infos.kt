/*
 * Attachment record with sizes and dimensions as strings; Serializable, and type may hold any
 * value.
 */
package com.garbetia.newsinfo.mode

import java.io.Serializable

data class Infos(
    val attatype: String,
    val contentid: String,
    val description: String,
    val height: String,
    val id: String,
    val path: String,
    val size: String,
    val type: Any,
    val width: String
):Serializable
