/*
 * Holds a description, keywords and title, each kept as one string.
 */
package com.garbetia.newsinfo.mode

data class Seo(
    val description: String,
    val keywords: String,
    val title: String
)
