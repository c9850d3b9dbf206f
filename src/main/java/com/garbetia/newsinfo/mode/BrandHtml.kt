/*
 * Pairs one html string with a list of html_img strings; that list may be empty.
 */
package com.garbetia.newsinfo.mode

data class BrandHtml(
    val html: String,
    val html_img: List<String>
)
