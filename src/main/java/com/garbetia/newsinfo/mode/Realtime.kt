/*
 * Holds one entry's id, name and link as strings, compared by all three.
 */
package com.garbetia.newsinfo.mode

data class Realtime(
    val c_id: String,
    val c_name: String,
    val c_url: String
)
