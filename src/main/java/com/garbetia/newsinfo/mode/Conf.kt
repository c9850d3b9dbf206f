/*
 * Immutable record of a domain, path, list of format strings and integer max_size.
 */
package com.garbetia.newsinfo.mode

data class Conf(
    val domain: String,
    val format: List<String>,
    val max_size: Int,
    val path: String
)
