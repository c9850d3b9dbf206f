/*
 * Pairs an image file path with its own id and a project id.
 */
package com.garbetia.newsinfo.mode

data class Img(
    val file_path: String,
    val id: Int,
    val project_id: Int
)
