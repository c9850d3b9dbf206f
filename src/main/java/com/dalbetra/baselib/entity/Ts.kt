/*
 * Holds one content record's fields as an immutable data class, with its time fields kept as raw
 * strings; Serializable lets instances travel through Java serialization.
 */
package com.dalbetra.baselib.entity

import java.io.Serializable

data class Ts(
    val collect: Int,
    val content: String,
    val contentPath: String,
    val contentPathM: String,
    val createtime: String,
    val description: String,
    val dianzan: Int,
    val hot: Int,
    val id: Int,
    val intro: String,
    val keyword: String,
    val monthHot: Int,
    val photo1: String,
    val photo2: Any,
    val photo3: Any,
    val pingjia: Int,
    val recommend: Int,
    val sendtime: String,
    val share: Int,
    val status: String,
    val tag: String,
    val tagHtml: Any,
    val title: String,
    val todayHot: Int,
    val type: String,
    val typeZ: String,
    val userid: String,
    val videoUrl: String,
    val weekHot: Int
): Serializable
