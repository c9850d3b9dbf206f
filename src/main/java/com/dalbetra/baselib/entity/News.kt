/*
 * Groups twenty-nine read-only values into one data class, each typed Any, so nothing here checks
 * or converts a value's type.
 */
package com.dalbetra.baselib.entity

/**
 * Any is non-nullable, so every argument must be non-null, and callers must cast a property before
 * type-specific use; the generated equals, hashCode and copy cover all twenty-nine properties, and
 * the component functions follow declaration order.
 */
data class News(
        val collect: Any,
        val content: Any,
        val contentPath: Any,
        val contentPathM: Any,
        val createtime: Any,
        val description: Any,
        val dianzan: Any,
        val hot: Any,
        val id: Any,
        val intro: Any,
        val keyword: Any,
        val monthHot: Any,
        val photo1: Any,
        val photo2: Any,
        val photo3: Any,
        val pingjia: Any,
        val recommend: Any,
        val sendtime: Any,
        val share: Any,
        val status: Any,
        val tag: Any,
        val tagHtml: Any,
        val title: Any,
        val todayHot: Any,
        val type: Any,
        val typeZ: Any,
        val userid: Any,
        val videoUrl: Any,
        val weekHot: Any
)
