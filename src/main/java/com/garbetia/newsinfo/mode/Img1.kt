/*
 * Wraps a single image path as a one-field value type.
 */
package com.garbetia.newsinfo.mode

data class Img1(
    val path: String
)
